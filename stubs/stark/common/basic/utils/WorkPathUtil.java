/*
 * Stand-in for the stark framework's work-folder paths: new files of the app go to its external
 * files folder "work", named by the current time.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    public static File getWorkDir() {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), "work");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static String generatePngFilePath() {
        return new File(getWorkDir(), System.currentTimeMillis() + ".png").getPath();
    }

    /** A new path in the work folder with the extension of the given video. */
    public static String generateVideoFilePath(String srcPath) {
        String ext = FileUtils.getFileExtension(srcPath);
        return new File(getWorkDir(), System.currentTimeMillis() + "." + (ext.isEmpty() ? "mp4" : ext)).getPath();
    }
}
