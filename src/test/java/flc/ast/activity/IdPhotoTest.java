/*
 * Walks the ID-photo feature end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels. The first test paints a simple figure, hands it to the camera screen through a
 * system property, and checks that the segmented model keeps the body and clears the wall. It then
 * picks a background colour and saves through a test media provider whose output stream writes to
 * a temp file. The second test checks that a blank image leads to an error dialog that closes the
 * screen, and that the home grid's last cell opens a size list built from an asset JSON. The
 * helpers poll with real sleeps while advancing the looper, because some results only arrive after
 * real time passes.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.dialog.ErrorDialog;
import stem.zhushou.chaoxu.R;

/**
 * Native graphics mode makes drawing and getPixel work on real pixel data, which the colour
 * assertions below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoTest {

    @Before
    public void grant() {
        // Granting camera and media permissions up front lets the screens open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Home grid -> camera shot of a person on a grey wall -> segmented -> blue background -> saved. */
    @Test
    public void shootAndSaveIdPhoto() throws Exception {
        // A 300x400 light grey wall with a brown circle for the head and a brown rectangle for the
        // body, which reaches the bottom edge.
        Bitmap person = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        person.eraseColor(Color.LTGRAY);
        Canvas canvas = new Canvas(person);
        Paint paint = new Paint();
        paint.setColor(0xFF603020);
        canvas.drawCircle(150, 140, 60, paint);
        canvas.drawRect(70, 210, 230, 400, paint);
        File picture = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            person.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera view is pointed at this file through a system property, so taking a picture
        // yields this image.
        System.setProperty("cameraview.picture", picture.getPath());

        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cell 0 of the first fragment's grid opens the camera screen.
        click(cell(home.getSupportFragmentManager().getFragments().get(0).getView(), 0));
        Activity camera = next(home);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llTemplate).getVisibility());
        click(camera.findViewById(R.id.ivTakePic));
        Activity idPhoto = next(camera);
        ImageView model = idPhoto.findViewById(R.id.photoModelView);
        waitFor(() -> model.getDrawable() != null);
        Bitmap seg = ((BitmapDrawable) model.getDrawable()).getBitmap();
        // Pixel (5, 5) was wall, so segmentation must leave it fully transparent. The point at
        // half width and three quarters height, (150, 300) in the 300x400 shot, lies inside the
        // body rectangle and must keep its colour.
        assertEquals(0, Color.alpha(seg.getPixel(5, 5)));
        assertEquals(0xFF603020, seg.getPixel(seg.getWidth() / 2, seg.getHeight() * 3 / 4));

        // The colour cells may bind late, so the test waits for cell 1 before clicking it to pick
        // the blue background.
        waitFor(() -> cell(idPhoto.getWindow().getDecorView(), 1) != null);
        click(cell(idPhoto.getWindow().getDecorView(), 1));
        // Saving needs mounted external storage and a MediaStore; the test's provider is
        // registered under the MediaStore authority.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.file = File.createTempFile("saved", ".png");
        // The provider's insert always returns id 1, so the content URI ending in /1 is the one
        // whose output stream lands in the temp file.
        shadowOf(idPhoto.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new FileOutputStream(Gallery.file));
        click(idPhoto.findViewById(R.id.ivSave));
        waitFor(idPhoto::isFinishing);
        assertEquals(idPhoto.getString(R.string.save_sys_gallery_tip), toast());
        // The provider keeps the inserted values with any later update merged in, so is_pending
        // reads 0 only if the screen cleared it after writing.
        assertEquals("DCIM/stem.zhushou.chaoxu", Gallery.values.getAsString("relative_path"));
        assertEquals(0, (int) Gallery.values.getAsInteger("is_pending"));
        byte[] png = Files.readAllBytes(Gallery.file.toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Pixel (2, 2) was wall and must now carry the chosen background colour, while the body
        // point keeps its brown.
        assertEquals(0xFF438EDB, photo.getPixel(2, 2));
        assertEquals(0xFF603020, photo.getPixel(photo.getWidth() / 2, photo.getHeight() * 3 / 4));
    }

    /** A blank shot has no body: the error dialog's confirm goes back. The last cell lists other sizes. */
    @Test
    public void failureGoesBackAndLastCellOpensOtherSizes() throws Exception {
        // An all-white 60x80 bitmap is handed over through the static field before launch; with no
        // body to find, segmentation fails.
        IDPhotoActivity.sBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        IDPhotoActivity.sBitmap.eraseColor(Color.WHITE);
        Activity idPhoto = Robolectric.buildActivity(IDPhotoActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        error.findViewById(R.id.tvConfirm).performClick();
        // The confirm button both dismisses the dialog and finishes the screen.
        assertTrue(!error.isShowing() && idPhoto.isFinishing());

        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvList);
        // The last cell can be off screen, so the grid is scrolled and the test waits until that
        // position is bound.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        waitFor(() -> cell(grid, last) != null);
        click(cell(grid, last));
        Activity sizes = next(home);
        RecyclerView list = sizes.findViewById(R.id.rvList);
        // The list must show exactly one row per entry of the asset array, and its first row must
        // show the first entry's name.
        JSONArray json = new JSONArray(new String(sizes.getAssets().open("idPhoto1.json").readAllBytes()));
        assertEquals(json.length(), list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(json.getJSONObject(0).getString("name"), ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText());
    }

    /** The device gallery (Robolectric's own MediaStore refuses the image/* type Android takes). */
    public static class Gallery extends ContentProvider {
        /**
         * Temp file that every query's _data column points to and that receives the saved image.
         */
        static File file;
        /**
         * Copy of the values from the last insert with any later updates merged in; the assertions
         * read it.
         */
        static ContentValues values;

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues inserted) {
            values = new ContentValues(inserted);
            // The id is always 1, matching the output stream the test registered for that URI.
            return ContentUris.withAppendedId(uri, 1);
        }

        public int update(Uri uri, ContentValues changed, String where, String[] args) {
            // Merges into the values from the last insert, so an insert must have happened first.
            values.putAll(changed);
            return 1;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Each query returns one row whose _data is the temp file path, whatever URI or
            // selection is passed.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }
    }

    private static View cell(View root, int position) {
        // Accepts either the RecyclerView itself or a root that contains rvList, and returns null
        // while the position is not bound, so callers can poll on it.
        RecyclerView.ViewHolder holder = (root instanceof RecyclerView ? (RecyclerView) root : (RecyclerView) root.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Screens ignore a click within 500 ms of the last one, so a user's click comes a second later. */
    private static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The screen that from started, once it shows; a user pauses a moment before acting on it. */
    private static Activity next(Activity from) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A one-slot array lets the lambda store the intent it found.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Builds whatever activity class the intent names and passes the intent, so its extras
        // reach the new screen.
        Class<? extends Activity> cls = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 250 rounds, each 20 ms of real sleep plus 100 ms of looper time, so about 5 s real
        // and 25 s of looper clock before failing.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 250);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String toast() {
        // Reads the toast text from the message TextView inside the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
