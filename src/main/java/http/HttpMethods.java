package http;

/**
 * Request methods as the int codes that RequestConfig.method holds.
 */
public class HttpMethods {
    public static final int GET = 0;
    public static final int POST = 1;

    private static final String[] NAMES = {"GET", "POST"};

    /**
     * The method's name as it goes on the request line and into the string to sign, e.g. "POST".
     */
    public static String nameOf(int method) {
        // Only GET (0) and POST (1) are valid. Any other code throws
        // ArrayIndexOutOfBoundsException.
        return NAMES[method];
    }
}
