/*
 * Holds typed references to fourteen views of one layout for the code that drives the screen. The
 * constructor stores each view once in a final field, in the order the implementation class passes
 * them. The class binds no data and keeps no other state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Views of the rotate screen; container is the layout's event1, and the ll views mark the chosen
 * angle and the flip.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    /**
     * iv180, iv270, iv90, ivFlip and ivSave are TextViews and ivStart is an StkTextView; only
     * ivBack and ivPlay are ImageViews despite the shared prefix.
     */
    @NonNull
    public final TextView iv180;
    @NonNull
    public final TextView iv270;
    @NonNull
    public final TextView iv90;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView ivFlip;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final StkTextView ivStart;
    @NonNull
    public final LinearLayout ll180;
    @NonNull
    public final LinearLayout ll270;
    @NonNull
    public final LinearLayout ll90;
    @NonNull
    public final LinearLayout llFlip;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the casts in the implementation's constructor, which pass slots 1
     * to 14 of the mapped view array in this order.
     */
    public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView iv180
        , TextView iv270
        , TextView iv90
        , ImageView ivBack
        , TextView ivFlip
        , ImageView ivPlay
        , TextView ivSave
        , StkTextView ivStart
        , LinearLayout ll180
        , LinearLayout ll270
        , LinearLayout ll90
        , LinearLayout llFlip
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iv180 = iv180;
        this.iv270 = iv270;
        this.iv90 = iv90;
        this.ivBack = ivBack;
        this.ivFlip = ivFlip;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.ivStart = ivStart;
        this.ll180 = ll180;
        this.ll270 = ll270;
        this.ll90 = ll90;
        this.llFlip = llFlip;
        this.videoView = videoView;
    }
}
