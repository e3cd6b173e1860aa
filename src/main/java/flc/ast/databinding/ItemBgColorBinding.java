/*
 * Gives a colour cell's code its two ImageViews as final fields, set once by the constructor; what
 * they display is left to that code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a background colour cell: the swatch and its selection mark.
 */
public abstract class ItemBgColorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivColor;
    @NonNull
    public final ImageView ivSelector;

    public ItemBgColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivColor
        , ImageView ivSelector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivColor = ivColor;
        this.ivSelector = ivSelector;
    }
}
