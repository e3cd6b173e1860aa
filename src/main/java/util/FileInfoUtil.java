package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers the screens share (also imported as files.FileInfoUtil); the work is utilcodex's
 * FileUtils.
 */
public class FileInfoUtil {

    /** Buffer size for stream copies. */
    public static int sBufferSize = 524288;

    public static File getFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static long getFileLength(String path) {
        return FileUtils.getFileLength(path);
    }

    /** The size as text with a unit, e.g. "1.50KB". */
    public static String getFileSize(String path) {
        return FileUtils.getSize(path);
    }

    public static boolean isDir(File file) {
        return FileUtils.isDir(file);
    }

    public static boolean createOrExistsDir(File file) {
        return FileUtils.createOrExistsDir(file);
    }

    public static boolean createOrExistsFile(File file) {
        return FileUtils.createOrExistsFile(file);
    }
}
