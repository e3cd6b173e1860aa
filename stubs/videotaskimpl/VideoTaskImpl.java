/*
 * Stand-in for the video editing engine's tasks (not served): crop, merge and compress are done
 * by Debian's ffmpeg (FfmpegRun) into a new file of the work folder. Callbacks come on the main
 * thread: progress in percent, then the new file's path or ffmpeg's error.
 */
package videotaskimpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;
import videotask.VideoTaskCallback;

public class VideoTaskImpl {

    /** Crops to the rectangle of the given size whose top-left corner is at x, y. */
    public void cropVideo(String path, int width, int height, int x, int y, VideoTaskCallback callback) {
        String filter = "crop=" + FfmpegRun.even(width) + ":" + FfmpegRun.even(height) + ":" + x + ":" + y;
        encode(Arrays.asList("-i", path, "-vf", filter), path, callback);
    }

    /**
     * Joins the clips in order. Each is fitted (scaled and padded) into the first clip's frame
     * size; the sound is kept when every clip has some.
     */
    public void mergeVideos(List<String> clips, VideoTaskCallback callback) {
        List<String> paths = new ArrayList<>(clips);
        new Thread(() -> merge(paths, callback)).start();
    }

    /** Asks ffprobe about the clips (off the main thread), then joins them. */
    private void merge(List<String> paths, VideoTaskCallback callback) {
        List<String> size = FfmpegRun.probe(paths.get(0), "-select_streams", "v:0", "-show_entries", "stream=width,height");
        String[] wh = size.isEmpty() ? new String[]{"0", "0"} : size.get(0).split(",");
        int w = FfmpegRun.even(Integer.parseInt(wh[0])), h = FfmpegRun.even(Integer.parseInt(wh[1]));
        boolean audio = true;
        for (String path : paths) {
            audio &= !FfmpegRun.probe(path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
        }
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            args.add("-i");
            args.add(paths.get(i));
            filter.append("[").append(i).append(":v]scale=").append(w).append(":").append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(":").append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1[v").append(i).append("];");
            concat.append("[v").append(i).append("]").append(audio ? "[" + i + ":a]" : "");
        }
        filter.append(concat).append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? 1 : 0)
                .append(audio ? "[v][a]" : "[v]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]"));
        if (audio) args.addAll(Arrays.asList("-map", "[a]"));
        encode(args, paths.get(0), callback);
    }

    /** Scales to the given frame size and re-encodes the picture at the given bits per second. */
    public void compressVideo(String path, int width, int height, int bitrate, VideoTaskCallback callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-vf",
                "scale=" + FfmpegRun.even(width) + ":" + FfmpegRun.even(height)));
        if (bitrate > 0) args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        encode(args, path, callback);
    }

    private void encode(List<String> args, String srcPath, VideoTaskCallback callback) {
        FfmpegRun.run(args, WorkPathUtil.generateVideoFilePath(srcPath), callback::onProgress, callback::onSuccess,
                callback::onError);
    }
}
