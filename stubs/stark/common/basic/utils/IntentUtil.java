/*
 * Stand-in for the stark framework's intent helpers: shares files through the system chooser,
 * with content URIs from utilcodex's file provider.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntentUtil {

    public static void shareImage(Context context, String title, String path) {
        share(context, title, "image/*", Collections.singletonList(path));
    }

    public static void shareVideo(Context context, String path) {
        share(context, null, "video/*", Collections.singletonList(path));
    }

    /** Files of any type, one or several. */
    public static void shareFiles(Context context, List<String> paths) {
        share(context, null, "*/*", paths);
    }

    private static void share(Context context, String title, String type, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(UriUtils.file2Uri(new File(path)));
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
