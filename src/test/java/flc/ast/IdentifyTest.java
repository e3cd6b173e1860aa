/*
 * Drives the identify flow through real activities under Robolectric. A picture saved to app files
 * and served by a stub media provider is picked, identified on the result screen, and kept in the
 * records list that IdentifyRecordManager stores in preferences. Preferences outlive a single
 * test, so each test starts by clearing them. waitFor sleeps and drains the main looper to let
 * results arrive. Each next screen is built from the intent the previous one started.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import flc.ast.activity.IdentifyResActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.adapter.IdentifyResAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.ActivityIdentifyResBinding;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import record.IdentifyRecordManager;
import stem.zhushou.chaoxu.R;

/** The identify page: home tab, picture choice, result, and the records list it keeps. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a process-wide instance, read back here to check what the screens saved.
     */
    private final IdentifyRecordManager records = IdentifyRecordManager.getInstance();

    @Before
    public void clearRecords() {
        // Passing true commits at once, so no record from an earlier test can be read back.
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void identifyPictureFromHomeAndListIt() throws Exception {
        File file = new File(app.getFilesDir(), "leaf.png");
        // picture(false) draws a red top quarter over green, which gives two results to compare.
        ImageUtils.save(picture(false), file, Bitmap.CompressFormat.PNG);
        // Registers Pictures under the MediaStore authority, so the picture query returns
        // leaf.png.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Switches to tab 2 before tapping the pick button on it.
        home.get().findViewById(R.id.tvTab2).performClick();
        home.get().findViewById(R.id.ivTab1).performClick();
        // A new user has granted nothing yet: the permission screen asks first.
        UtilsTransActivity ask = next(home.get(), UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // An all-zero result array marks every permission as granted, since PERMISSION_GRANTED is
        // 0.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Draining the main looper lets the permission callback start the pick screen.
        shadowOf(getMainLooper()).idle();
        SelPicActivity selPic = next(home.get(), SelPicActivity.class);
        RecyclerView pictures = selPic.findViewById(R.id.rvList);
        // The picture list fills after setup, so the test waits for its two items before tapping
        // position 1.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        item(pictures, 1).performClick();
        selPic.findViewById(R.id.ivConfirm).performClick();
        IdentifyResActivity res = next(selPic, IdentifyResActivity.class);
        TextView name = resultName(res);
        // The name stays empty until identification returns.
        waitFor(() -> name.length() > 0);
        // The red top is listed first, the green rest scores higher: the best one is shown.
        IdentifyResAdapter results = (IdentifyResAdapter) ((RecyclerView) res.findViewById(R.id.rvList)).getAdapter();
        assertEquals(2, results.getData().size());
        assertTrue(results.getItem(1).score > results.getItem(0).score);
        assertEquals(results.getItem(1).name, name.getText().toString());

        // The same name identified again is not saved twice.
        TextView again = resultName(Robolectric.buildActivity(IdentifyResActivity.class).setup().get());
        waitFor(() -> again.length() > 0);
        List<IdentifyingRecordBean> saved = records.getCollectList();
        assertEquals(1, saved.size());
        // The saved record points at an image file that exists on disk.
        assertTrue(new File(saved.get(0).getPath()).exists());

        // Pausing and resuming home reloads its record list, whose first row must show the
        // identified name.
        home.pause().resume();
        TextView listed = item(home.get().findViewById(R.id.rvRecord), 0).findViewById(R.id.tvName);
        assertEquals(name.getText().toString(), listed.getText().toString());
    }

    @Test
    public void manageDeletesSelectedRecordsOnly() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity homeActivity = home.get();
        View delete = homeActivity.findViewById(R.id.tvDelete);
        homeActivity.findViewById(R.id.tvTab2).performClick();
        homeActivity.findViewById(R.id.tvManage).performClick();
        // With no records, manage shows a no-data toast and keeps delete hidden.
        assertEquals(app.getString(R.string.no_data), toast());
        assertNotEquals(View.VISIBLE, delete.getVisibility());

        File[] files = new File[2];
        // Each record gets a real file, so the test can see which file deletion removes.
        for (int i = 0; i < 2; i++) {
            files[i] = new File(app.getFilesDir(), i + ".png");
            assertTrue(files[i].createNewFile());
            IdentifyingRecordBean bean = new IdentifyingRecordBean();
            bean.setName("record " + i);
            bean.setPath(files[i].getPath());
            records.add(bean);
        }
        // Resuming makes home read the two records just added.
        home.pause().resume();
        homeActivity.findViewById(R.id.tvManage).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Newest first: the first row is record 1.
        item(homeActivity.findViewById(R.id.rvRecord), 0).performClick();
        delete.performClick();
        // Draining the looper lets the posted deletion and list refresh finish before checking.
        shadowOf(getMainLooper()).idle();
        List<IdentifyingRecordBean> left = records.getCollectList();
        assertEquals(1, left.size());
        assertEquals("record 0", left.get(0).getName());
        // Only the selected record's file is removed.
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        // Once deletion finishes, the delete button is hidden again.
        assertNotEquals(View.VISIBLE, delete.getVisibility());
    }

    @Test
    public void blankPictureIsNotAPlant() throws Exception {
        // The result screen reads these static fields: a uniform green bitmap and type 0.
        IdentifyResActivity.sBitmap = picture(true);
        IdentifyResActivity.sType = 0;
        IdentifyResActivity res = Robolectric.buildActivity(IdentifyResActivity.class).setup().get();
        // The screen finishes itself, and the test then expects a failure toast and no saved
        // record.
        waitFor(res::isFinishing);
        assertEquals(app.getString(R.string.scan_plant_fail), toast());
        assertTrue(records.getCollectList().isEmpty());
    }

    /** The device's pictures: leaf.png of the app's files folder. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row in the data column, whatever uri, projection or selection is asked
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{new File(getContext().getFilesDir(), "leaf.png").getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** One green colour, or a red top quarter over green. */
    private static Bitmap picture(boolean blank) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            // Rows 0 to 9, a quarter of the 40, are red unless blank is set.
            for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, blank || y >= 10 ? 0xFF30A040 : 0xFFD02020);
        }
        return bitmap;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next one. Checking the class first gives a clear failure.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The result screen's name (the result rows have a tvName too). */
    private static TextView resultName(Activity res) {
        ViewGroup content = res.findViewById(android.R.id.content);
        // Reads the binding of the content root, because findViewById could return a result row's
        // tvName first.
        return DataBindingUtil.<ActivityIdentifyResBinding>getBinding(content.getChildAt(0)).tvName;
    }

    private static View item(RecyclerView list, int position) {
        // An exact 1080x1920 measure and layout make RecyclerView bind its visible rows. Without
        // them, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of 50 ms, about 5 s, draining the main looper each round so
        // results posted from other threads are delivered. The final assert fails the test on
        // timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        // Returns the text of the latest toast's standard message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
