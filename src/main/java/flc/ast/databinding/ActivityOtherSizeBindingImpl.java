/*
 * Connects a NestedScrollView-rooted layout to ActivityOtherSizeBinding: mapBindings collects the
 * views named in sViewsWithIds into an array, the private constructor casts them into the base
 * fields, and mDirtyFlags only records whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stem.zhushou.chaoxu.R;

public class ActivityOtherSizeBindingImpl extends ActivityOtherSizeBinding  {

    /**
     * Id-to-slot table for mapBindings; slot 0 holds the root, so the ids use slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.event5, 3);
    }

    public ActivityOtherSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root slot plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, so bindings[3] from R.id.event5 becomes
     * event5Layout; a view of another class there throws ClassCastException.
     */
    private ActivityOtherSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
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
            // There are no expressions to apply, so a rebind only clears the flag, which ends
            // hasPendingBindings returning true.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
