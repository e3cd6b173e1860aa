package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the audio viewer's views under letter names: a/b the ad slots event1/event5, c back,
 * d play, e turntable, f progress bar, g total time, h file name, i current time.
 */
public abstract class ActivitySeeAudioBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final RelativeLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final SeekBar f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;

    public ActivitySeeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout a
        , RelativeLayout b
        , ImageView c
        , ImageView d
        , ImageView e
        , SeekBar f
        , TextView g
        , TextView h
        , TextView i
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
