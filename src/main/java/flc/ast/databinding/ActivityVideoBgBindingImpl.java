/*
 * Binds a video-background layout rooted at a LinearLayout to ActivityVideoBgBinding: mapBindings
 * gathers the seven views named in sViewsWithIds into an eight-slot array, and the private
 * constructor casts them to a RelativeLayout, two ImageViews, a TextView, a StkTextView, a
 * RecyclerView and a VideoView. The dirty flag only tracks whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

import stem.zhushou.chaoxu.R;

public class ActivityVideoBgBindingImpl extends ActivityVideoBgBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids in slots 1 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.event1, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.rvList, 6);
        sViewsWithIds.put(R.id.ivStart, 7);
    }

    public ActivityVideoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVideoBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order, so bindings[2] from R.id.ivSave is
        // passed fourth as a TextView, and bindings[7] from R.id.ivStart is passed as a
        // StkTextView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (StkTextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (VideoView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor sets 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
