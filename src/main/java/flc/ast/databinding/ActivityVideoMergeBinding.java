/*
 * Holds typed references to eight views of one layout so screen code can reach them without
 * findViewById. Each field is final and set once by the constructor, which the implementation
 * class calls with the views it found by id. Nothing here binds data, so any change to these views
 * is made by the code holding this object.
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

/**
 * Views of the merge screen; container is the layout's event1.
 */
public abstract class ActivityVideoMergeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    /**
     * Declared as a TextView, and ivStart as an StkTextView, even with the iv prefix; code that
     * treats either as an ImageView will not compile.
     */
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final StkTextView ivStart;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoMergeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ImageView ivAdd
        , ImageView ivBack
        , ImageView ivPlay
        , TextView ivSave
        , StkTextView ivStart
        , RecyclerView rvVideo
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.ivStart = ivStart;
        this.rvVideo = rvVideo;
        this.videoView = videoView;
    }
}
