/*
 * Stand-in for the cloud API client's result callback (stark.common.apis, not served by any
 * registry): success flag, a message, and the result object (null on failure).
 */
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(boolean success, String result, @Nullable Object obj);
}
