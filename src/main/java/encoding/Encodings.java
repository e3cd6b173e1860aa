package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset used to encode request text.
 */
public class Encodings {
    /**
     * UTF-8 is always present on the Java platform, so this never fails.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
