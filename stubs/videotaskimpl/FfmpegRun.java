/*
 * Part of the stand-in for the video editing engine (VideoTaskImpl, VideoEditor, EpEditor): the
 * engine's work goes to Debian's ffmpeg. ffmpeg runs on a background thread; its progress (the
 * written time against the summed input durations) and its end reach the listener on the main
 * thread. ffprobe answers the engine's and MediaUtil's questions about a file.
 */
package videotaskimpl;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FfmpegRun {

    public interface Listener {
        void onProgress(int percent);

        /** error is null when ffmpeg succeeded, else its last message. */
        void onEnd(String error);
    }

    private static final Pattern DURATION = Pattern.compile("^Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern OUT_TIME = Pattern.compile("^out_time_us=(\\d+)");

    /** Runs ffmpeg with the given arguments (inputs, filters, output path). */
    public static void run(List<String> args, Listener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y",
                "-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                long totalUs = 0;
                boolean inputs = true;
                int shown = -1;
                String last = "";
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    Matcher m;
                    if (line.startsWith("Output #")) {
                        inputs = false;
                    } else if (inputs && (m = DURATION.matcher(line)).find()) {
                        totalUs += (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1e6);
                    } else if ((m = OUT_TIME.matcher(line)).find()) {
                        int percent = totalUs <= 0 ? 0 : (int) Math.min(100, Long.parseLong(m.group(1)) * 100 / totalUs);
                        if (percent != shown) {
                            shown = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    } else if (!line.isEmpty() && !line.contains("=")) {
                        last = line;
                    }
                }
                error = process.waitFor() == 0 ? null : last;
            } catch (IOException | InterruptedException e) {
                error = e.toString();
            }
            String result = error;
            main.post(() -> listener.onEnd(result));
        }).start();
    }

    /**
     * ffprobe's values for the file, one per line, e.g. probe(path, "-show_entries",
     * "format=bit_rate"); empty when ffprobe gives none or fails.
     */
    public static List<String> probe(String path, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "csv=p=0"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(path);
        List<String> values = new ArrayList<>();
        try {
            Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) values.add(line.trim());
            }
            if (process.waitFor() != 0) values.clear();
        } catch (IOException | InterruptedException e) {
            values.clear();
        }
        return values;
    }

    /** The value rounded down to an even number, as yuv420p frame sizes must be. */
    public static int even(int value) {
        return value / 2 * 2;
    }
}
