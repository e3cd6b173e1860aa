package net;

import java.io.IOException;

/**
 * Receives the outcome of an HTTP call on the main thread.
 */
public interface ResponseCallback {
    void onResponse(HttpResponse response);

    /**
     * Gets the I/O error of a call that produced no response.
     */
    void onFailure(IOException e);
}
