package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the picture viewer: a is the back button, b the picture, c delete and d share.
 */
public abstract class ActivitySeePicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public ActivitySeePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1, ImageView a, ImageView b, TextView c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
