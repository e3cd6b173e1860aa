/*
 * Holds the compress screen's views as final fields, plus one nullable click listener. The
 * constructor sets the views once. The listener goes in through the abstract setClickListener,
 * which a subclass implements, and comes back out through getClickListener. Two SeekBars and two
 * TextViews sit side by side in the parameters, so a subclass must keep their order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Views of the compress screen, named as the screen reads them: container is the layout's event1,
 * tvBitrate and tvResolution its tvBitratePercent and tvResolutionPercent, tvStart its
 * tvStartCompress. Its one variable is the click listener of back, save, video, play and start.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView ivSave;
    /**
     * This SeekBar and the next have the same type; this class sets the range of neither.
     */
    @NonNull
    public final SeekBar sbBitrate;
    @NonNull
    public final SeekBar sbResolution;
    @NonNull
    public final TextView tvBitrate;
    @NonNull
    public final TextView tvResolution;
    @NonNull
    public final StkTextView tvStart;
    @NonNull
    public final VideoView videoView;

    /**
     * Protected, so a subclass's setClickListener can store into it; it is null unless a listener
     * has been stored.
     */
    @Nullable
    protected View.OnClickListener mClickListener;

    public ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ImageView ivBack
        , ImageView ivPlay
        , TextView ivSave
        , SeekBar sbBitrate
        , SeekBar sbResolution
        , TextView tvBitrate
        , TextView tvResolution
        , StkTextView tvStart
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.sbBitrate = sbBitrate;
        this.sbResolution = sbResolution;
        this.tvBitrate = tvBitrate;
        this.tvResolution = tvResolution;
        this.tvStart = tvStart;
        this.videoView = videoView;
    }

    /**
     * A subclass implements this; the annotation allows null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
