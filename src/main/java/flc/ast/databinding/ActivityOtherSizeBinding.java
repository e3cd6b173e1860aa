/*
 * Holds final, non-null references to a layout's event5 container, back image view and
 * RecyclerView, assigned once by the constructor from views that a subclass such as
 * ActivityOtherSizeBindingImpl passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOtherSizeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event5Layout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Arguments are matched by position, so callers must pass the layout, the image and the list
     * in this order.
     */
    public ActivityOtherSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event5Layout, ImageView ivBack, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Layout = event5Layout;
        this.ivBack = ivBack;
        this.rvList = rvList;
    }
}
