/*
 * Holds non-null references to a video-crop layout's CutView, back image, save TextView,
 * StkTextView start control and VideoView, each assigned once from the constructor's arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CutView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    @NonNull
    public final CutView cropView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final StkTextView ivStart;
    @NonNull
    public final VideoView videoView;
    /**
     * Arguments map by position: cutView to cropView, imageView to ivBack, textView to ivSave,
     * stkTextView to ivStart; a subclass must pass views in this order.
     */
    public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CutView cutView, RelativeLayout event1Layout, ImageView imageView, TextView textView
        , StkTextView stkTextView, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cutView;
        this.ivBack = imageView;
        this.ivSave = textView;
        this.ivStart = stkTextView;
        this.videoView = videoView;
    }
}
