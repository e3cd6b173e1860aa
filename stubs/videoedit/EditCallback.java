/*
 * Stand-in for the video editor's callback (not served); calls come on the main thread.
 */
package videoedit;

public interface EditCallback {
    void onSuccess(String videoPath);

    void onProgress(int progress);

    void onFail(String msg);
}
