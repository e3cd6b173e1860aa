/*
 * Binds a picture-selection layout rooted at a LinearLayout to ActivitySelPicBinding: mapBindings
 * places the views listed in sViewsWithIds into a five-slot array, and the private constructor
 * casts them into the base fields. No variables or observed fields exist, so the dirty flag only
 * signals a pending rebind.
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

import stark.common.basic.view.StkTextView;

import stem.zhushou.chaoxu.R;

public class ActivitySelPicBindingImpl extends ActivitySelPicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.ivConfirm, 4);
    }

    public ActivitySelPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySelPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], from R.id.ivConfirm, is cast to StkTextView and becomes ivConfirm; the
        // order here follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (StkTextView) bindings[4]
            , (RecyclerView) bindings[3]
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
        // Returns true for every id and stores nothing.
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
    /**
     * Initialised to all ones; the constructor's invalidateAll then sets it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
