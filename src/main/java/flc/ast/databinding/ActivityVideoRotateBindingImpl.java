/*
 * Creates the rotate binding by mapping fourteen view ids to slots, finding those views under the
 * root, handing them to the abstract parent and storing itself in the root's tag. There are no
 * variables or observable fields. The dirty-flag methods only run the ViewDataBinding cycle:
 * invalidateAll marks the binding dirty, a rebind is requested, and executeBindings clears the
 * flag without touching any view.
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

import stark.common.basic.view.StkTextView;

import stem.zhushou.chaoxu.R;

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.iv180, 2);
        sViewsWithIds.put(R.id.iv270, 3);
        sViewsWithIds.put(R.id.iv90, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivFlip, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivSave, 8);
        sViewsWithIds.put(R.id.ivStart, 9);
        sViewsWithIds.put(R.id.ll180, 10);
        sViewsWithIds.put(R.id.ll270, 11);
        sViewsWithIds.put(R.id.ll90, 12);
        sViewsWithIds.put(R.id.llFlip, 13);
        sViewsWithIds.put(R.id.videoView, 14);
    }

    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is fourteen views with ids plus the root at slot 0; every id listed above must
        // exist in the inflated layout, or its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n holds the view whose id was put with value n above, e.g. R.id.ll180 in slot 10; a
        // changed view type in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (StkTextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (VideoView) bindings[14]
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs as soon as the superclass constructor returns. invalidateAll in the
     * constructor then replaces it with 0x1, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
