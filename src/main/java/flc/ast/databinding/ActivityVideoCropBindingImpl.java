/*
 * Binds the video crop layout: it looks up six views by id into array slots, casts them and hands
 * them to the base class, and one dirty flag tracks pending work. The slot numbers in
 * sViewsWithIds do not follow the base constructor's parameter order, so the private constructor
 * picks each slot by index. Changing either list means updating both.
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

import stark.common.basic.view.CutView;
import stark.common.basic.view.StkTextView;

import stem.zhushou.chaoxu.R;

/**
 * Binding with no variables; it maps six views into slots 1 to 6.
 */
public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The key is the view id from R; the value is that view's index in the array mapBindings
        // returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.event1, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.cropView, 5);
        sViewsWithIds.put(R.id.ivStart, 6);
    }

    public ActivityVideoCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the tagged root at index 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Casts follow the base parameters: crop frame 5, layout 3, back 1, save 2, start 6, video 4.
     */
    private ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong index here fails at runtime with a ClassCastException if the slot holds a view
        // of another class than the cast.
        super(bindingComponent, root, 0
            , (CutView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (StkTextView) bindings[6]
            , (VideoView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind right after construction.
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
    /**
     * Starts at -1L. invalidateAll in the constructor replaces it with 1, and executeBindings
     * later sets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
