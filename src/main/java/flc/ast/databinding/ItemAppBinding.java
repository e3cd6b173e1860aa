/*
 * Keeps the four views of one list row, an ImageView and three TextViews, as final fields set by
 * the constructor. Code filling the row reaches them without searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row of the app list: icon, name (version), package and APK size.
 */
public abstract class ItemAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPackage;
    @NonNull
    public final TextView tvSize;

    /**
     * Views arrive in slot order 1 to 4 from the implementation.
     */
    public ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvName
        , TextView tvPackage
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPackage = tvPackage;
        this.tvSize = tvSize;
    }
}
