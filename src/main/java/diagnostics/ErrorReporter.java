package diagnostics;

import android.util.Log;

/**
 * Reports errors that are handled rather than thrown, as warnings in the log.
 */
public class ErrorReporter {

    public static void report(String msg, Throwable t) {
        // Logged at warning level under the ErrorReporter tag, with t's stack trace.
        Log.w("ErrorReporter", msg, t);
    }
}
