/*
 * Connects this fragment's layout to its binding. Ids are mapped to slots, mapBindings finds the
 * views, and the private constructor casts them into the parent's fields and claims the root's
 * tag. executeBindings binds nothing, since the layout has no variables; the dirty flag only
 * records whether a requested rebind has run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stem.zhushou.chaoxu.R;

public class FragmentIdPhotoBindingImpl extends FragmentIdPhotoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids differ from field names: event1 and event5 feed eventLayout and event5Layout, and
        // ivPhotograph feeds photoImage.
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.event5, 2);
        sViewsWithIds.put(R.id.ivPhotograph, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public FragmentIdPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is four views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentIdPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass runs even though no variable was
        // ever assigned.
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
