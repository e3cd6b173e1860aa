/*
 * Holds the home screen's views as final fields, set once by the constructor and read by the
 * screen. Twelve of the fifteen parameters are TextViews, so a subclass must pass them in exactly
 * this order; a swap still compiles but wires clicks and text to the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the home screen: the page container, the tools page with its entries and saved edits, the shared delete button and the three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    /**
     * The list of saved edits; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvEditRecord;
    /**
     * Held as one ScrollView, so the whole tools area can be shown or hidden with a single
     * visibility call.
     */
    @NonNull
    public final ScrollView svTools;
    @NonNull
    public final TextView tvAppList;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvExported;
    @NonNull
    public final TextView tvFileManage;
    /**
     * The three tabs are separate fields; this class keeps no selection state between them.
     */
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    @NonNull
    public final TextView tvVideoBg;
    @NonNull
    public final TextView tvVideoCompress;
    @NonNull
    public final TextView tvVideoCrop;
    @NonNull
    public final TextView tvVideoMerge;
    @NonNull
    public final TextView tvVideoRotate;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , RecyclerView rvEditRecord
        , ScrollView svTools
        , TextView tvAppList
        , TextView tvDelete
        , TextView tvExported
        , TextView tvFileManage
        , TextView tvTab1
        , TextView tvTab2
        , TextView tvTab3
        , TextView tvVideoBg
        , TextView tvVideoCompress
        , TextView tvVideoCrop
        , TextView tvVideoMerge
        , TextView tvVideoRotate
    ) {
        // The super call runs first, so ViewDataBinding is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rvEditRecord = rvEditRecord;
        this.svTools = svTools;
        this.tvAppList = tvAppList;
        this.tvDelete = tvDelete;
        this.tvExported = tvExported;
        this.tvFileManage = tvFileManage;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvVideoBg = tvVideoBg;
        this.tvVideoCompress = tvVideoCompress;
        this.tvVideoCrop = tvVideoCrop;
        this.tvVideoMerge = tvVideoMerge;
        this.tvVideoRotate = tvVideoRotate;
    }
}
