/*
 * Holds the video picker's back button, list and one RelativeLayout as final fields, each assigned
 * once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the video picker; event1Layout is the layout's event1.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Layout;
    @NonNull
    public final ImageView ivBack;
    /**
     * The list of choices; this class attaches no adapter to it.
     */
    @NonNull
    public final RecyclerView rvList;

    public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1Layout
        , ImageView ivBack
        , RecyclerView rvList
    ) {
        // super runs first, as ViewDataBinding needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Layout = event1Layout;
        this.ivBack = ivBack;
        this.rvList = rvList;
    }
}
