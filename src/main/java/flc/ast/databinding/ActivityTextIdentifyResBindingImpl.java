/*
 * Binds a text-recognition result layout rooted at a LinearLayout to
 * ActivityTextIdentifyResBinding: mapBindings collects the seven views named in sViewsWithIds into
 * an eight-slot array, and the private constructor casts them to two RelativeLayouts, two
 * ImageViews and three TextViews. Rebinding only clears the dirty flag, since there is nothing to
 * apply.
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

import stem.zhushou.chaoxu.R;

public class ActivityTextIdentifyResBindingImpl extends ActivityTextIdentifyResBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvRes, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvTranslate, 6);
        sViewsWithIds.put(R.id.event5, 7);
    }

    public ActivityTextIdentifyResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityTextIdentifyResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: tvCopy from slot 5 is passed before tvRes
        // from slot 4.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the view can be mapped back to it.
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
        // Resetting to 0 ends the pending state reported by hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
