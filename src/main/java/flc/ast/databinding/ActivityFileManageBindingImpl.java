/*
 * Binds the file management screen by mapping eleven view ids to array slots 1 to 11 and passing
 * them, cast to their widget types, into the superclass fields. Control runs from the constructor
 * to invalidateAll, then requestRebind, then executeBindings, which only clears the dirty flag
 * because there is nothing to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stem.zhushou.chaoxu.R;

public class ActivityFileManageBindingImpl extends ActivityFileManageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFileManageBack, 1);
        sViewsWithIds.put(R.id.tvFileManageTitle, 2);
        sViewsWithIds.put(R.id.ivFileManageEdit, 3);
        sViewsWithIds.put(R.id.tvFileManageCancel, 4);
        sViewsWithIds.put(R.id.event1, 5);
        sViewsWithIds.put(R.id.rvFileManage, 6);
        sViewsWithIds.put(R.id.ivNoData, 7);
        sViewsWithIds.put(R.id.flFileManageControl, 8);
        sViewsWithIds.put(R.id.tvFileManageSelectAll, 9);
        sViewsWithIds.put(R.id.tvFileManageDelete, 10);
        sViewsWithIds.put(R.id.tvFileManageShare, 11);
    }

    public ActivityFileManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityFileManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so slots are passed out of sequence; for
        // example slot 5 (event1) comes first and slot 8, a StkFrameLayout, second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks every binding as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen
            // here.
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
            // Clearing the flag is the whole bind; no views are updated here.
            mDirtyFlags = 0;
        }
    }
}
