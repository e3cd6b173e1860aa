/*
 * Keeps the one view the dialog's code needs, its confirm TextView, as a final field filled by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View of the error dialog: its confirm button.
 */
public abstract class DialogErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;

    public DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
    }
}
