/*
 * Holds the video background screen's views as final fields, set once by the constructor: a
 * platform VideoView for preview, play and back buttons, a list, a save TextView and a StkTextView
 * start control.
 */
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

public abstract class ActivityVideoBgBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final StkTextView ivStart;
    @NonNull
    public final RecyclerView rvList;
    /**
     * A platform VideoView; its source and playback are set by whoever uses this binding.
     */
    @NonNull
    public final VideoView videoView;

    public ActivityVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1
        , ImageView ivBack
        , ImageView ivPlay
        , TextView ivSave
        , StkTextView ivStart
        , RecyclerView rvList
        , VideoView videoView
    ) {
        // super must come first; then each final field is assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.ivStart = ivStart;
        this.rvList = rvList;
        this.videoView = videoView;
    }
}
