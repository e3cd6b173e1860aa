/*
 * Drives the video editing screens for crop, rotate and flip, background padding, compress and
 * merge, and the home tab's tool entries and edit records. It uses short test-pattern videos that
 * an external ffmpeg process writes to the cache directory, so an ffmpeg executable must be on the
 * PATH. Results are checked by probing the output files, and saving goes through a test media
 * provider that keeps each inserted file's bytes in memory. Edits finish only after real time, so
 * await polls with sleeps while idling the main looper, and an edit counts as done once the video
 * view switches to a new path.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.VideoOperation;
import flc.ast.adapter.VideoEditRecordAdapter;
import flc.ast.adapter.MergeAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.CutView;
import stem.zhushou.chaoxu.R;
import videotaskimpl.FfmpegRun;

/** The video tools through their screens, on tiny videos made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /** The device's gallery: MediaStore's video list, and where saved copies go. */
    public static class Media extends ContentProvider {
        /** Rows of path, duration, date added (seconds), newest first. */
        static final List<Object[]> videos = new ArrayList<>();
        /**
         * Bytes written for each display name, so save can compare their count with the result
         * file's length.
         */
        static final Map<String, ByteArrayOutputStream> saved = new HashMap<>();

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            // Each stored row must list its values in the order of the columns the screen
            // requests: path, duration, date added.
            MatrixCursor cursor = new MatrixCursor(cols);
            for (Object[] row : videos) cursor.addRow(row);
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            String name = values.getAsString("_display_name");
            saved.put(name, new ByteArrayOutputStream());
            // An in-memory stream is registered for the returned URI, so whatever the screen
            // writes to it lands in saved.
            shadowOf(getContext().getContentResolver()).registerOutputStream(Uri.withAppendedPath(uri, name), saved.get(name));
            return Uri.withAppendedPath(uri, name);
        }

        public String getType(Uri uri) { return null; }

        public int delete(Uri uri, String sel, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // The video rows are static and shared by all tests, so they are cleared before each one.
        Media.videos.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** A 160x120 video of the given seconds. */
    private static String video(String name, int seconds) throws Exception {
        String path = new File(Utils.getApp().getCacheDir(), name).getPath();
        // A lavfi test pattern at 160x120 and 10 frames per second for the given length; -y
        // overwrites a file left by an earlier test.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=" + seconds, "-pix_fmt", "yuv420p", path).start();
        assertEquals(0, p.waitFor());
        return path;
    }

    private static String probe(String path, String entry) {
        // Probes only the first video stream and returns the first output line, such as "160,120"
        // for width and height.
        return FfmpegRun.probe(path, "-select_streams", "v:0", "-show_entries", entry).get(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 s, before the final assertion fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(Activity activity, int id, int toast) {
        activity.findViewById(id).performClick();
        // A toast id of 0 skips the toast check.
        if (toast != 0) assertEquals(activity.getString(toast), toast());
    }

    /** Tells the screen its video (sized w x h) is ready to play. */
    private static VideoView prepared(Activity activity, int w, int h) {
        VideoView view = activity.findViewById(R.id.videoView);
        MediaPlayer player = new MediaPlayer();
        // The shadow player's size fields are set directly, and the screen's prepared listener is
        // then fired, as if the video had loaded at w x h.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", w);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", h);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        return view;
    }

    /** Runs the edit (start button) and returns the result the screen then plays. */
    private static String edit(Activity activity, int startId, VideoView view) throws InterruptedException {
        String before = shadowOf(view).getVideoPath();
        activity.findViewById(startId).performClick();
        // The screen plays its result when done, so a change of the view's path marks the end of
        // the edit.
        await(() -> !before.equals(shadowOf(view).getVideoPath()));
        return shadowOf(view).getVideoPath();
    }

    /** Saves and checks the gallery got a copy of the file and the screen closed. */
    private static void save(Activity activity, String result) throws InterruptedException {
        activity.findViewById(R.id.ivSave).performClick();
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.save_sys_gallery_tip), toast());
        // The provider keys copies by display name, taken here as the result file's name, and the
        // byte count must equal the file length.
        assertEquals(new File(result).length(), Media.saved.get(new File(result).getName()).size());
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp: down at the start point, a single move, and up at
        // the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void cropToTheDrawnBoxAndSave() throws Exception {
        VideoCropActivity.sVideoPath = video("a.mp4", 1);
        VideoCropActivity activity = Robolectric.buildActivity(VideoCropActivity.class).setup().get();
        click(activity, R.id.ivSave, R.string.ve_edit_first_tip);
        VideoView view = prepared(activity, 160, 120);
        CutView cut = activity.findViewById(R.id.cropView);
        float[] box = cut.getCutArr();
        int left = view.getLeft() - cut.getLeft(), top = view.getTop() - cut.getTop();
        // The offsets map video-view coordinates into the cut view. The drag moves the box's far
        // corner at (box[2], box[3]) to half those values, so the crop keeps half the width and
        // height: 160x120 becomes 80x60.
        drag(cut, left + box[2], top + box[3], left + box[2] / 2, top + box[3] / 2);
        String result = edit(activity, R.id.ivStart, view);
        assertEquals("80,60", probe(result, "stream=width,height"));
        // The next crop applies to the result, so the same box takes half of its size.
        prepared(activity, 80, 60);
        result = edit(activity, R.id.ivStart, view);
        assertEquals("40,30", probe(result, "stream=width,height"));
        save(activity, result);
    }

    @Test
    public void rotateAndFlip() throws Exception {
        VideoRotateActivity.sVideoPath = video("a.mp4", 1);
        VideoRotateActivity activity = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        click(activity, R.id.ivSave, R.string.ve_edit_first_tip);
        // Starting before choosing an angle or flip only toasts the hint to choose one.
        click(activity, R.id.ivStart, R.string.ve_sel_angle_flip_tip);
        click(activity, R.id.iv90, 0);
        click(activity, R.id.ivFlip, 0);
        String result = edit(activity, R.id.ivStart, activity.findViewById(R.id.videoView));
        // The 90-degree turn swaps width and height, and the flip keeps the size: 160x120 becomes
        // 120x160.
        assertEquals("120,160", probe(result, "stream=width,height"));
        // Pointing the static path at a missing file makes the next run fail, and the toast shows
        // the "No such file" error.
        VideoRotateActivity.sVideoPath = "/none.mp4";
        activity.findViewById(R.id.ivStart).performClick();
        await(() -> toast().contains("No such file"));
    }

    @Test
    public void backgroundColourPadsTheFrame() throws Exception {
        VideoBgActivity.sVideoPath = video("a.mp4", 1);
        VideoBgActivity activity = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        click(activity, R.id.ivSave, R.string.select_bg_tips);
        click(activity, R.id.ivStart, R.string.select_bg_tips);
        RecyclerView colours = activity.findViewById(R.id.rvList);
        // Choosing the colour at position 2 lets Start run; the padded result is a 360x360 square
        // for the 160x120 source.
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        String result = edit(activity, R.id.ivStart, activity.findViewById(R.id.videoView));
        assertEquals("360,360", probe(result, "stream=width,height"));
    }

    @Test
    public void compressLowersTheBitrate() throws Exception {
        String src = VideoCompressActivity.sVideoPath = video("a.mp4", 1);
        VideoCompressActivity activity = Robolectric.buildActivity(VideoCompressActivity.class).setup().get();
        click(activity, R.id.ivSave, R.string.ve_edit_first_tip);
        VideoView view = prepared(activity, 160, 120);
        // The slider only acts once the screen has read the source bitrate into its field.
        await(() -> (int) ReflectionHelpers.getField(activity, "mOriVideoBitrate") > 0);
        SeekBar bitrate = activity.findViewById(R.id.sbBitrate);
        // Touching the seek bar at its left edge sets it to the minimum, which is shown as 10%.
        drag(bitrate, 0, bitrate.getHeight() / 2f, 0, bitrate.getHeight() / 2f);
        assertEquals("10%", ((TextView) activity.findViewById(R.id.tvBitratePercent)).getText().toString());
        String result = edit(activity, R.id.tvStartCompress, view);
        assertEquals("160,120", probe(result, "stream=width,height"));
        // The size stays the same while the bitrate must fall below half of the source's.
        assertTrue(Integer.parseInt(probe(result, "stream=bit_rate")) < Integer.parseInt(probe(src, "stream=bit_rate")) / 2);
    }

    /** Picks the index-th video of the picker's first day. */
    private static void pick(SelVideoActivity picker, int index) throws InterruptedException {
        RecyclerView days = picker.findViewById(R.id.rvList);
        // The day groups bind late, so the picker waits for the first one before reading its inner
        // list.
        await(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder day = days.findViewHolderForAdapterPosition(0);
        RecyclerView videos = day.itemView.findViewById(R.id.rvPhoneAlbumChild);
        // Each one-second video shows 00:01, which also checks that the intended cell was found.
        assertEquals("00:01", ((TextView) videos.getChildAt(index).findViewById(R.id.tvAlbumChildTime)).getText().toString());
        videos.getChildAt(index).performClick();
    }

    @Test
    public void mergeAddsThroughThePickerSwapsAndJoins() throws Exception {
        String a = video("a.mp4", 1), b = video("b.mp4", 1);
        // The two new videos share a date-added second, and the third is older, so the groups are
        // that day and the older day, and index 0 of the first day is a.
        Media.videos.add(new Object[]{a, 1000, 1700000000});
        Media.videos.add(new Object[]{b, 1000, 1700000000});
        Media.videos.add(new Object[]{"/old.mp4", 1000, 1600000000});
        SelVideoActivity.sOperation = VideoOperation.VIDEO_MERGE;
        SelVideoActivity.isAgain = false;
        SelVideoActivity picker = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        pick(picker, 0);
        assertEquals(2, ((PhoneAlbumAdapter) ((RecyclerView) picker.findViewById(R.id.rvList)).getAdapter()).getData().size());
        assertEquals(VideoMergeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The picker hands the chosen path to the merge screen through its static field.
        assertEquals(a, VideoMergeActivity.sVideoPath);

        VideoMergeActivity merge = Robolectric.buildActivity(VideoMergeActivity.class).setup().get();
        // With only one clip, Start asks for two videos, and Save toasts the merge prompt.
        click(merge, R.id.ivStart, R.string.please_sel_two_video);
        click(merge, R.id.ivSave, R.string.video_merge);
        RecyclerView clips = merge.findViewById(R.id.rvVideo);
        // Deleting the only clip is refused with the split hint.
        clips.getChildAt(0).findViewById(R.id.ivDel).performClick();
        assertEquals(merge.getString(R.string.split_tip_text), toast());

        click(merge, R.id.ivAdd, 0);
        // Add opens the picker for a result; building the picker with that intent makes it finish
        // after one pick instead of opening a new merge screen.
        Intent add = shadowOf(merge).getNextStartedActivityForResult().intent;
        SelVideoActivity again = Robolectric.buildActivity(SelVideoActivity.class, add).setup().get();
        pick(again, 1);
        assertTrue(again.isFinishing());
        // Delivering the picker's result code to the merge screen appends the picked clip, so the
        // list becomes a then b.
        shadowOf(merge).receiveResult(add, shadowOf(again).getResultCode(), null);
        shadowOf(getMainLooper()).idle();
        MergeAdapter adapter = (MergeAdapter) clips.getAdapter();
        assertEquals(Arrays.asList(a, b), adapter.getData());
        merge.findViewById(R.id.ivStart).performClick();
        // A non-empty save path means the first merge has finished.
        await(() -> !((String) ReflectionHelpers.getField(merge, "mSavePath")).isEmpty());
        // A change to the clips asks for a new merge before saving.
        clips.getChildAt(0).findViewById(R.id.ivSwap).performClick();
        assertEquals(Arrays.asList(b, a), adapter.getData());
        click(merge, R.id.ivSave, R.string.video_merge);

        // The first merge's output path is kept so that the wait below detects the second merge.
        String first = ReflectionHelpers.getField(merge, "mSavePath");
        merge.findViewById(R.id.ivStart).performClick();
        await(() -> !first.equals(ReflectionHelpers.getField(merge, "mSavePath")));
        String result = ReflectionHelpers.getField(merge, "mSavePath");
        // Two one-second clips join to about 2.0 s, within a tolerance of 0.15 s.
        assertEquals(2.0, Double.parseDouble(FfmpegRun.probe(result, "-show_entries", "format=duration").get(0)), 0.15);
        save(merge, result);
    }

    @Test
    public void homeToolsOpenThePickerAndListTheSavedEdits() throws Exception {
        File work = WorkPathUtil.getWorkDir(), older = new File(work, "1.mp4"), newer = new File(work, "2.mp4");
        // Two empty mp4 files and a png go in the work directory; only the videos may appear as
        // records. The older file is 5 s older.
        assertTrue(older.createNewFile() && newer.createNewFile() && new File(work, "3.png").createNewFile());
        older.setLastModified(newer.lastModified() - 5000);
        shadowOf(Utils.getApp()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The flag is set to true first so the test can see that the home entry resets it to
        // false.
        SelVideoActivity.isAgain = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab3).performClick();
        home.findViewById(R.id.tvVideoRotate).performClick();
        assertEquals(SelVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VideoOperation.VIDEO_ROTATE, SelVideoActivity.sOperation);
        assertFalse(SelVideoActivity.isAgain);

        RecyclerView records = home.findViewById(R.id.rvEditRecord);
        VideoEditRecordAdapter adapter = (VideoEditRecordAdapter) records.getAdapter();
        shadowOf(getMainLooper()).idle();
        // Records are listed newest first.
        assertEquals(newer.getPath(), adapter.getData().get(0).getPath());
        assertEquals(2, adapter.getData().size());
        records.getChildAt(0).performClick();
        assertEquals(newer.getPath(), SeeVideoActivity.sFilePath);
        // A long press enters selection mode; the next click selects the newest row, and Delete
        // removes only that file, shrinks the list to one and hides the delete button.
        records.getChildAt(0).performLongClick();
        shadowOf(getMainLooper()).idle();
        records.getChildAt(0).performClick();
        home.findViewById(R.id.tvDelete).performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, adapter.getData().size());
        assertEquals(View.GONE, home.findViewById(R.id.tvDelete).getVisibility());
    }
}
