package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Views of the background colour screen under letter names, in the Impl's order: a event1,
 * b ivBack, c ivPlay, d ivSave, e ivStart, f rvList, g videoView.
 */
public abstract class ActivityVideoBgBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final StkTextView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final VideoView g;

    public ActivityVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout a
        , ImageView b
        , ImageView c
        , TextView d
        , StkTextView e
        , RecyclerView f
        , VideoView g
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
