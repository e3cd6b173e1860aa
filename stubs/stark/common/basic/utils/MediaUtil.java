/*
 * Stand-in for the stark framework's media helper (not served): reads a media file's metadata
 * through ffprobe (videotaskimpl.FfmpegRun).
 */
package stark.common.basic.utils;

import java.util.List;

import stark.common.basic.media.MediaMetadataInfo;
import videotaskimpl.FfmpegRun;

public class MediaUtil {

    /** The file's metadata, or null when it can't be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        List<String> bitrate = FfmpegRun.probe(path, "-show_entries", "format=bit_rate");
        if (bitrate.isEmpty() || !bitrate.get(0).matches("\\d+")) return null;
        return new MediaMetadataInfo(Integer.parseInt(bitrate.get(0)));
    }

    /** The file's length in milliseconds, 0 when unknown. */
    public static long getDuration(String path) {
        List<String> duration = FfmpegRun.probe(path, "-show_entries", "format=duration");
        try {
            return duration.isEmpty() ? 0 : (long) (Double.parseDouble(duration.get(0)) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
