package flc.ast.activity;

import android.app.Activity;

import flc.ast.dialog.ErrorDialog;

/**
 * What ErrorDialog's confirm does on the ID photo screen: goes back from the activity.
 */
public class IDPhotoBackListener implements ErrorDialog.Listener {

    /**
     * Kept as given. It is the screen the dialog's confirm goes back from.
     */
    public final Activity activity;

    public IDPhotoBackListener(Activity activity) {
        this.activity = activity;
    }
}
