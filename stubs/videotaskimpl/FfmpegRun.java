/*
 * Part of the stand-in for the video editing engine (VideoTaskImpl, VideoEditor, EpEditor): the
 * engine's work goes to Debian's ffmpeg. ffmpeg runs on a background thread; its progress (the
 * written time against the summed input durations) and its end reach the caller on the main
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
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FfmpegRun {

    private static final Pattern DURATION = Pattern.compile("^Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern OUT_TIME = Pattern.compile("^out_time_us=(\\d+)");

    /**
     * Runs ffmpeg with the given arguments (inputs, filters, options) into outPath as yuv420p video.
     * The percent done, then outPath or, on failure, ffmpeg's last message go to the consumers.
     */
    public static void run(List<String> args, String outPath, IntConsumer progress, Consumer<String> success,
                           Consumer<String> failure) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y",
                "-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", outPath));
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
                            main.post(() -> progress.accept(percent));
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
            main.post(() -> {
                if (result == null) {
                    success.accept(outPath);
                } else {
                    failure.accept(result);
                }
            });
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
