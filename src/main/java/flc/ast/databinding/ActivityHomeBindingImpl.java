/*
 * Binds the home layout: it looks up its fifteen views with ids into an array, hands them to the
 * base class in parameter order, and tracks a single dirty flag. The layout has no variables or
 * expressions, so invalidateAll only marks the binding dirty and schedules a rebind, and
 * executeBindings just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stem.zhushou.chaoxu.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the base constructor's parameter order, 1 to 15, and slot 0 holds
        // the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.rvEditRecord, 2);
        sViewsWithIds.put(R.id.svTools, 3);
        sViewsWithIds.put(R.id.tvAppList, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
        sViewsWithIds.put(R.id.tvExported, 6);
        sViewsWithIds.put(R.id.tvFileManage, 7);
        sViewsWithIds.put(R.id.tvTab1, 8);
        sViewsWithIds.put(R.id.tvTab2, 9);
        sViewsWithIds.put(R.id.tvTab3, 10);
        sViewsWithIds.put(R.id.tvVideoBg, 11);
        sViewsWithIds.put(R.id.tvVideoCompress, 12);
        sViewsWithIds.put(R.id.tvVideoCrop, 13);
        sViewsWithIds.put(R.id.tvVideoMerge, 14);
        sViewsWithIds.put(R.id.tvVideoRotate, 15);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 plus the fifteen mapped ids. Adding a view means raising
        // this count and adding its put.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because nothing observable is tracked. bindings[4] through [15]
        // are all cast to TextView, so their order must match the base parameters exactly.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (ScrollView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the same instance can be retrieved from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock, the same lock hasPendingBindings reads
        // it under and executeBindings clears it under.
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
