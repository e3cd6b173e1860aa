/*
 * Installs a package whose sourceDir is a small text file, then follows it through the app list,
 * export, the exported list, install and delete. Each screen is built from the intent the previous
 * one started. Rows are read only after draining the main looper. The app-list tap starts the
 * exported screen only after some delay, so the test polls for that intent.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import flc.ast.HomeActivity;

import stem.zhushou.chaoxu.R;

@RunWith(RobolectricTestRunner.class)
public class AppExportTest {

    private static final String PKG = "com.example.demo";

    @Test
    public void exportListInstallDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "base.apk");
        // The exported copy is later checked against these bytes.
        FileIOUtils.writeFileFromString(apk, "PK demo apk");
        PackageInfo pi = new PackageInfo();
        pi.packageName = PKG;
        pi.versionName = "2.1";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = PKG;
        pi.applicationInfo.nonLocalizedLabel = "Demo";
        pi.applicationInfo.sourceDir = apk.getPath();
        // Registers the package with Robolectric's package manager, so the app list can find it.
        shadowOf(app.getPackageManager()).installPackage(pi);

        // Home tools -> the app list shows the package; a tap exports it and opens the exported list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab3).performClick();
        home.findViewById(R.id.tvAppList).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class, next).setup().get();
        RecyclerView apps = list.findViewById(R.id.rvList);
        // The adapter items compare equal to the package name, so indexOf gives PKG's row.
        View row = rowOf(apps, ((BaseQuickAdapter<?, ?>) apps.getAdapter()).getData().indexOf(PKG));
        // The row shows the label followed by the version name in parentheses.
        assertEquals("Demo (2.1)", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.performClick();
        // Clears next so the loop below waits for the intent the export tap starts.
        next = null;
        // Polls up to 100 times at 20 ms, about 2 s, draining the looper each round.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(ExportedActivity.class.getName(), next.getComponent().getClassName());

        // Home's exported entry lists the copy.
        home.findViewById(R.id.tvExported).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExportedActivity.class.getName(), next.getComponent().getClassName());
        ExportedActivity exported = Robolectric.buildActivity(ExportedActivity.class, next).setup().get();
        RecyclerView rv = exported.findViewById(R.id.rvList);
        row = rowOf(rv, 0);
        assertEquals("Demo (2.1)", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(PKG, ((TextView) row.findViewById(R.id.tvPackage)).getText().toString());
        assertEquals(View.GONE, exported.findViewById(R.id.tvNoData).getVisibility());
        // Exactly one copy sits in the external "export" folder, holding the original bytes.
        File[] copies = app.getExternalFilesDir("export").listFiles();
        assertEquals(1, copies.length);
        assertEquals("PK demo apk", FileIOUtils.readFile2String(copies[0]));

        // More menu, install: the install intent for the exported file.
        menuItem(app, row, 1);
        Intent install = shadowOf(exported).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data uri ends with the export folder and the copy's file name.
        assertTrue(install.getData().toString().endsWith("/export/" + copies[0].getName()));

        // More menu, delete, confirm: file and row go, the no-data view shows.
        menuItem(app, row, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the deletion. Draining the looper lets the file removal and list refresh run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(copies[0].exists());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, exported.findViewById(R.id.tvNoData).getVisibility());
    }

    private static View rowOf(RecyclerView rv, int position) {
        // Draining first makes sure the adapter's rows are bound before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void menuItem(Application app, View row, int index) {
        row.findViewById(R.id.ivMore).performClick();
        // The popup's content view holds one child per menu entry, so index 0 picks delete and 1
        // picks install.
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
