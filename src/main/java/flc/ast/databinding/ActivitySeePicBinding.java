/*
 * Holds the picture viewer's views as final fields: the image, a back button, and delete and share
 * texts. A subclass sets them once through the constructor, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySeePicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvShare;

    public ActivitySeePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1, ImageView ivBack, ImageView ivImage, TextView tvDelete, TextView tvShare) {
        // The fields are final, so the views cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
    }
}
