/*
 * Stand-in for the stark framework's stream helper: reads a stream to the end as UTF-8 text.
 */
package stark.common.basic.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtil {

    public static String readStream2Str(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
