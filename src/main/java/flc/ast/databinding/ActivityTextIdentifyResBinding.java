package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the text result screen under letter names, in the Impl's order: a event1, b event5,
 * c ivBack, d ivImage, e tvCopy, f tvRes, g tvTranslate.
 */
public abstract class ActivityTextIdentifyResBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final RelativeLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;

    public ActivityTextIdentifyResBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout a
        , RelativeLayout b
        , ImageView c
        , ImageView d
        , TextView e
        , TextView f
        , TextView g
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
