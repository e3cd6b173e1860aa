/*
 * Stand-in for the EpEditor video library (not served): the background colour is put in by
 * Debian's ffmpeg, which fits the video into a frame of the given size and fills the rest with the
 * colour. Listener calls come on the main thread.
 */
package VideoHandle;

import java.util.Arrays;

import videotaskimpl.FfmpegRun;

public class EpEditor {

    /** color is "#RRGGBB". */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath,
                                     OnEditorListener listener) {
        int w = FfmpegRun.even(width), h = FfmpegRun.even(height);
        String filter = "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease:force_divisible_by=2,pad="
                + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2:color=" + color.replace("#", "0x");
        FfmpegRun.run(Arrays.asList("-i", videoPath, "-vf", filter), outPath,
                percent -> listener.onProgress(percent / 100f), path -> listener.onSuccess(), error -> listener.onFailure());
    }
}
