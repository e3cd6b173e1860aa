/*
 * Holds the cell's one ImageView as a final field, set once by the constructor; the class binds no
 * data itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View of a clothes cell: the clothes picture.
 */
public abstract class ItemClothesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClothes;

    public ItemClothesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClothes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClothes = ivClothes;
    }
}
