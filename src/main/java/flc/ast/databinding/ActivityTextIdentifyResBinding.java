/*
 * Holds the views of the text identify result screen as final fields: the source image, the result
 * text, copy and translate actions, a back button and two RelativeLayouts. A subclass passes them
 * in once, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTextIdentifyResBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final RelativeLayout event5;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvCopy;
    /**
     * tvRes sits between tvCopy and tvTranslate, all three TextViews. A swap in a subclass call
     * would compile but show the result on the wrong view.
     */
    @NonNull
    public final TextView tvRes;
    @NonNull
    public final TextView tvTranslate;

    public ActivityTextIdentifyResBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1
        , RelativeLayout event5
        , ImageView ivBack
        , ImageView ivImage
        , TextView tvCopy
        , TextView tvRes
        , TextView tvTranslate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.event5 = event5;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvCopy = tvCopy;
        this.tvRes = tvRes;
        this.tvTranslate = tvTranslate;
    }
}
