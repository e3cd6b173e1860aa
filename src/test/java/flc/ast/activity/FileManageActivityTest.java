/*
 * Drives the file-manager screen under Robolectric against the app's work directory. Each test
 * empties that directory, writes files of chosen sizes with staggered modification times, launches
 * the screen and reads its list rows. The tests cover the empty state, icons per file type and
 * formatted sizes, select-all and deselect followed by share and delete, opening a picture from
 * the home tab and deleting it in the viewer, the long-press info sheet, and the video viewer's
 * failure path. The helpers idle the main looper so that posted list updates and click handlers
 * have run before any assertion reads a view.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;

import stark.common.basic.utils.WorkPathUtil;

import stem.zhushou.chaoxu.R;

@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {

    /**
     * The work directory that the screen lists and the tests write into; it is fetched again
     * before each test.
     */
    private File dir;

    @Before
    public void setUp() {
        dir = WorkPathUtil.getWorkDir();
        // Emptying the directory first keeps files from an earlier test out of the list, so row
        // positions depend only on what the current test writes.
        FileUtils.deleteAllInDir(dir);
    }

    /** A file of the given size, each one older than the one put before it. */
    private File put(String name, int size) {
        File file = new File(dir, name);
        FileIOUtils.writeFileFromBytesByStream(file, new byte[size]);
        // The count already includes the file just written, so the first file gets the base minus
        // 60000 ms, the second the base minus 120000 ms, and so on. The tests then expect rows in
        // writing order, which means newest first by this timestamp.
        file.setLastModified(1700000000000L - dir.list().length * 60000L);
        return file;
    }

    private static void click(View v) {
        // Moving the clock a second forward before the click keeps a guard against rapid repeat
        // clicks from dropping this one; the idle afterwards runs whatever the click posted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(FileManageActivity a, int position) {
        // Rows can be bound in a posted layout pass, so the looper is idled first; the position
        // must already be laid out, because a missing holder makes the lookup fail.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.rvFileManage);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static FileManageActivity launch() {
        // setup() runs the whole create, start and resume sequence and makes the window visible
        // before the list is read.
        FileManageActivity a = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void listsWorkFilesWithIconsAndSizes() {
        // With the directory just emptied, the first launch shows the no-data image.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.ivNoData).getVisibility());
        put("a.png", 1500);
        put("b.mp4", 2000000);
        put("c.mp3", 0);
        put("d.pdf", 10);
        FileManageActivity a = launch();
        assertEquals(View.GONE, a.findViewById(R.id.ivNoData).getVisibility());
        // Expected icons in writing order, one for each extension: png, mp4, mp3 and pdf.
        int[] icons = {R.drawable.atupian, R.drawable.aship, R.drawable.yp00, R.drawable.pdf00};
        // Sizes use decimal units with two decimals: 1500 bytes gives 1.50 kB and 2000000 gives
        // 2.00 MB, while 0 and 10 bytes stay in plain bytes.
        String[] sizes = {"1.50 kB", "2.00 MB", "0 B", "10 B"};
        for (int i = 0; i < icons.length; i++) {
            View row = row(a, i);
            ImageView icon = row.findViewById(R.id.ivDocumentsIcon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(sizes[i], ((TextView) row.findViewById(R.id.tvDocumentsSize)).getText().toString());
            // Outside edit mode the selection marker on each row is hidden.
            assertEquals(View.GONE, row.findViewById(R.id.ivDocumentsSelector).getVisibility());
        }
    }

    @Test
    public void sharesAndDeletesExactlyTheSelectedFiles() {
        File kept = put("a.txt", 1);
        File gone1 = put("b.txt", 1);
        File gone2 = put("c.txt", 1);
        FileManageActivity a = launch();
        // Edit mode and then select-all mark every row. Clicking row 0 afterwards toggles it off,
        // which leaves b.txt and c.txt selected.
        click(a.findViewById(R.id.ivFileManageEdit));
        click(a.findViewById(R.id.tvFileManageSelectAll));
        assertTrue(row(a, 1).findViewById(R.id.ivDocumentsSelector).isSelected());
        row(a, 0).performClick();
        click(a.findViewById(R.id.tvFileManageShare));
        // Share starts a chooser, and the actual send intent sits inside it; its stream list holds
        // one entry per selected file.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        click(a.findViewById(R.id.tvFileManageDelete));
        assertTrue(kept.exists());
        assertFalse(gone1.exists() || gone2.exists());
        // After the delete only the unselected row remains, and the control bar is hidden, so edit
        // mode has ended.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rvFileManage)).getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.flFileManageControl).getVisibility());
    }

    @Test
    public void homeOpensFilesWherePictureViewerDeleteClosesBothScreens() {
        File pic = put("a.png", 100);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The file-manager entry sits on the third tab of the home screen.
        click(home.findViewById(R.id.tvTab3));
        click(home.findViewById(R.id.tvFileManage));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FileManageActivity.class.getName(), intent.getComponent().getClassName());
        // The list is built with the intent home started, so it receives any extras home put on
        // it.
        FileManageActivity list = Robolectric.buildActivity(FileManageActivity.class, intent).setup().get();
        row(list, 0).performClick();
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SeePicActivity.class.getName(), intent.getComponent().getClassName());
        SeePicActivity see = Robolectric.buildActivity(SeePicActivity.class, intent).setup().get();
        // Deleting in the picture viewer must remove the file and finish both the viewer and the
        // list screen behind it.
        click(see.findViewById(R.id.tvDelete));
        assertFalse(pic.exists());
        assertTrue(see.isFinishing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void infoSheetShowsFolderWithSeparatorAndNoTimeForMissingFile() {
        File pic = put("a.png", 100);
        FileManageActivity a = launch();
        row(a, 0).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the containing folder with a trailing separator, not the full path of
        // the file.
        assertEquals(dir.getPath() + File.separator, ((TextView) sheet.findViewById(R.id.tvPath)).getText().toString());
        assertFalse(((TextView) sheet.findViewById(R.id.tvTime)).getText().toString().isEmpty());
        sheet.dismiss();
        // The row stays in the list while its file is gone from disk. A missing file reports no
        // modification time, and the sheet then leaves the time blank.
        pic.delete();
        row(a, 0).performLongClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("", ((TextView) sheet.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void videoThatFailsToPlayToastsAndCloses() {
        // The static path must be set before the screen is built, since it is read on creation; a
        // 10-byte file is not a playable video.
        SeeVideoActivity.sFilePath = put("v.mp4", 10).getPath();
        SeeVideoActivity a = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        // The view found under gsy_vv holds a VideoView as its first child, and that VideoView
        // receives the path.
        VideoView video = (VideoView) ((ViewGroup) a.findViewById(R.id.gsy_vv)).getChildAt(0);
        assertEquals(SeeVideoActivity.sFilePath, shadowOf(video).getVideoPath());
        // Calling the error listener directly simulates a playback failure; the screen must toast
        // its failure text and finish.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals(a.getString(R.string.video_play_fail_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
