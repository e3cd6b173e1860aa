/*
 * Stand-in for the stark framework's MIME helpers: a path's type is looked up by its file
 * extension in the platform's MimeTypeMap.
 */
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return getMimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return getMimeType(path).startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        return getMimeType(path).startsWith("audio/");
    }

    private static String getMimeType(String path) {
        String ext = FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }
}
