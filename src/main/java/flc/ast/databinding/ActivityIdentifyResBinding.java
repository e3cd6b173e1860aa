/*
 * Abstract binding holding seven views of a result screen: two RelativeLayout containers, a back
 * button, an image, a list and two text views, all assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIdentifyResBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final RelativeLayout event5;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRes;

    public ActivityIdentifyResBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1
        , RelativeLayout event5
        , ImageView ivBack
        , ImageView ivImage
        , RecyclerView rvList
        , TextView tvName
        , TextView tvRes
    ) {
        // The superclass gets the root and local field count before the fields are assigned, so
        // the fields cannot be used inside that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.event5 = event5;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.rvList = rvList;
        this.tvName = tvName;
        this.tvRes = tvRes;
    }

}
