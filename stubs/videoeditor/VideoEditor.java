/*
 * Stand-in for the video editor (not served): rotating and flipping are done by Debian's ffmpeg
 * into a new file of the work folder; callbacks come on the main thread.
 */
package videoeditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;
import videoedit.EditCallback;
import videotaskimpl.FfmpegRun;

public class VideoEditor {

    /** Turns the picture clockwise by angle (0, 90, 180 or 270), then mirrors it left to right when flip. */
    public void rotate(String path, int angle, boolean flip, EditCallback callback) {
        List<String> filters = new ArrayList<>();
        if (angle == 90) filters.add("transpose=clock");
        if (angle == 180) filters.add("hflip,vflip");
        if (angle == 270) filters.add("transpose=cclock");
        if (flip) filters.add("hflip");
        List<String> args = new ArrayList<>(Arrays.asList("-i", path));
        if (!filters.isEmpty()) args.addAll(Arrays.asList("-vf", String.join(",", filters)));
        FfmpegRun.run(args, WorkPathUtil.generateVideoFilePath(path), callback::onProgress, callback::onSuccess,
                callback::onFail);
    }
}
