/*
 * Stand-in for the video editing engine's task callback (not served); calls come on the main
 * thread.
 */
package videotask;

public interface VideoTaskCallback {
    void onSuccess(String path);

    void onError(String msg);

    void onProgress(int percent);
}
