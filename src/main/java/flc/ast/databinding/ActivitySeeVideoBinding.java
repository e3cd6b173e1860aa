/*
 * Holds the video viewer's views as final fields, set once by a subclass through the constructor:
 * a StandardGSYVideoPlayer for playback, a back button, and delete and share texts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    /**
     * The player view; this class does no playback setup or release, so whatever drives the screen
     * must do both.
     */
    @NonNull
    public final StandardGSYVideoPlayer gsyVv;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvShare;

    public ActivitySeeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1, StandardGSYVideoPlayer gsyVv, ImageView ivBack, TextView tvDelete, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.gsyVv = gsyVv;
        this.ivBack = ivBack;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
    }
}
