/*
 * Abstract binding that holds the exported-list screen's back button, list and empty-state text
 * view as non-null fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExportedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvNoData;

    public ActivityExportedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RecyclerView rvList
        , TextView tvNoData
    ) {
        // The base class receives the root and local field count; the three views are then kept
        // for direct access by callers.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }
}
