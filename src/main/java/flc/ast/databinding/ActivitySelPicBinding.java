/*
 * Exposes non-null view references for a picture-selection layout: the back image, a StkTextView
 * confirm control, the RecyclerView list and the event1 container, all set once by the constructor
 * that ActivitySelPicBindingImpl calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivitySelPicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Layout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkTextView ivConfirm;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Views are matched to fields by argument position, not by type.
     */
    public ActivitySelPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1Layout, ImageView ivBack, StkTextView ivConfirm, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Layout = event1Layout;
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.rvList = rvList;
    }
}
