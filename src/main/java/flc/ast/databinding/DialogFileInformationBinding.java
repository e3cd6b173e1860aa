/*
 * Gives the sheet's code direct access to four TextViews of its layout, set once through the
 * constructor. The class holds no data of its own and leaves filling the texts to its caller.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the file information sheet: name, folder, size and modified time.
 */
public abstract class DialogFileInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * Views arrive in id-slot order 1 to 4.
     */
    public DialogFileInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        , TextView tvPath
        , TextView tvSize
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
