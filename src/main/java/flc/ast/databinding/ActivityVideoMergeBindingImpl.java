/*
 * Builds the merge binding by finding the layout's views by id, passing them to the abstract
 * parent and taking over the root view's tag. The layout declares no variables, so the dirty-flag
 * cycle only meets ViewDataBinding's contract: invalidateAll marks the binding dirty,
 * requestRebind schedules a pass, and executeBindings just clears the flag.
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

public class ActivityVideoMergeBindingImpl extends ActivityVideoMergeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.ivAdd, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.ivStart, 6);
        sViewsWithIds.put(R.id.rvVideo, 7);
        sViewsWithIds.put(R.id.videoView, 8);
    }

    public ActivityVideoMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 9: slot 0 is the root, and
        // slots 1 to 8 hold the views whose ids are mapped to those numbers, e.g. R.id.ivPlay to
        // slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityVideoMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or this line throws
        // ClassCastException; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (StkTextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (VideoView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the root's layout tag and storing this binding there lets
        // DataBindingUtil.getBinding(root) return this object.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
