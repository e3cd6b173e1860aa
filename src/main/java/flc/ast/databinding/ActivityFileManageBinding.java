/*
 * Keeps the file list screen's views as final fields set once by the constructor. Seven of the
 * eleven parameters are TextViews, so a subclass must pass them in this exact order; swapping two
 * would still compile and wire the wrong view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkFrameLayout;

/**
 * Views of the file list: the edit control and the no-data view are TextViews despite their iv
 * prefix.
 */
public abstract class ActivityFileManageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    /**
     * The container is typed as StkFrameLayout, so callers get that class's own methods without a
     * cast.
     */
    @NonNull
    public final StkFrameLayout flFileManageControl;
    @NonNull
    public final ImageView ivFileManageBack;
    @NonNull
    public final TextView ivFileManageEdit;
    @NonNull
    public final TextView ivNoData;
    /**
     * The list view; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvFileManage;
    @NonNull
    public final TextView tvFileManageCancel;
    @NonNull
    public final TextView tvFileManageDelete;
    @NonNull
    public final TextView tvFileManageSelectAll;
    @NonNull
    public final TextView tvFileManageShare;
    @NonNull
    public final TextView tvFileManageTitle;

    public ActivityFileManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1, StkFrameLayout flFileManageControl, ImageView ivFileManageBack
        , TextView ivFileManageEdit, TextView ivNoData, RecyclerView rvFileManage
        , TextView tvFileManageCancel, TextView tvFileManageDelete, TextView tvFileManageSelectAll
        , TextView tvFileManageShare, TextView tvFileManageTitle) {
        // Passing _localFieldCount on lets ViewDataBinding size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.flFileManageControl = flFileManageControl;
        this.ivFileManageBack = ivFileManageBack;
        this.ivFileManageEdit = ivFileManageEdit;
        this.ivNoData = ivNoData;
        this.rvFileManage = rvFileManage;
        this.tvFileManageCancel = tvFileManageCancel;
        this.tvFileManageDelete = tvFileManageDelete;
        this.tvFileManageSelectAll = tvFileManageSelectAll;
        this.tvFileManageShare = tvFileManageShare;
        this.tvFileManageTitle = tvFileManageTitle;
    }
}
