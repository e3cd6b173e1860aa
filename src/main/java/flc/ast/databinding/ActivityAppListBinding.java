/*
 * Exposes the app list screen's back button and list as final fields. A subclass fills them once
 * from the inflated layout, and callers then use them directly instead of looking views up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app list screen: back button and the list of installed apps.
 */
public abstract class ActivityAppListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;

    public ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
    }
}
