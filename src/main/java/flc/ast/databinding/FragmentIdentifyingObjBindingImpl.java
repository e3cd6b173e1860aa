/*
 * Builds this fragment's binding and keeps one variable, the click listener, in step with six
 * views. setClickListener, reached directly or through setVariable, records a change as bit 0x1
 * and requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the
 * flags under the lock, then pushes the current listener to the four tabs, manage and cancel. The
 * RelativeLayout and RecyclerView are found but not bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stem.zhushou.chaoxu.R;

/**
 * Binding with one variable: the click listener, set on the four tabs, manage and cancel at the
 * next rebind.
 */
public class FragmentIdentifyingObjBindingImpl extends FragmentIdentifyingObjBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.ivTab1, 2);
        sViewsWithIds.put(R.id.ivTab2, 3);
        sViewsWithIds.put(R.id.ivTab3, 4);
        sViewsWithIds.put(R.id.ivTab4, 5);
        sViewsWithIds.put(R.id.tvManage, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.rvRecord, 8);
    }

    public FragmentIdentifyingObjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentIdentifyingObjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: rvRecord takes slot 8,
        // tvCancel slot 7 and tvManage slot 6, matching the ids put above.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves 0x2, so the first executeBindings applies
                // mClickListener, which is null if nothing was set yet.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted; any other id returns false, telling the caller the variable is
        // not in this layout. A value that is not a View.OnClickListener throws
        // ClassCastException.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Worked case: a set before the first rebind turns 0x2 into 0x3; executeBindings masks
            // with 0x3, gets a non-zero result and applies the listener once.
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks added with addOnPropertyChangedCallback that variable 1 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a listener set while bindings run marks the
            // flags again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Either bit, 0x1 or 0x2, reapplies the same listener to all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivTab1.setOnClickListener(clickListener);
            this.ivTab2.setOnClickListener(clickListener);
            this.ivTab3.setOnClickListener(clickListener);
            this.ivTab4.setOnClickListener(clickListener);
            this.tvCancel.setOnClickListener(clickListener);
            this.tvManage.setOnClickListener(clickListener);
        }
    }
    // bit 0x1: click listener changed, bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
