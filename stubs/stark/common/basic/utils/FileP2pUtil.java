/*
 * Stand-in for the stark framework's private-to-public file helper (not served): copies a video
 * of the app into the public Movies folder of the gallery through MediaStore.
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** The new gallery entry, or null when the copy failed. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, FileUtils.getFileName(path));
        values.put(MediaStore.Video.Media.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path)));
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
