/*
 * Stand-in for the EpEditor library's listener (not served); calls come on the main thread.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress from 0 to 1. */
    void onProgress(float progress);
}
