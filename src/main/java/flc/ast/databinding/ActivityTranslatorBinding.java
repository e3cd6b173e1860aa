/*
 * Holds a non-null reference to the back image view of a translator layout, assigned once by the
 * constructor that ActivityTranslatorBindingImpl calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranslatorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * ivBack is taken from the last argument.
     */
    public ActivityTranslatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1Layout, FrameLayout flContainer, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
