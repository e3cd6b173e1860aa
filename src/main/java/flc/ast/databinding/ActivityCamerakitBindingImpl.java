/*
 * Binds the camera screen layout. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the typed fields of the
 * superclass. The dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stem.zhushou.chaoxu.R;

public class ActivityCamerakitBindingImpl extends ActivityCamerakitBinding {

    /**
     * Slot 0 is the root layout, so the ids here take slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set and is reduced to one bit by invalidateAll in the constructor;
     * every access is guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.llTemplate, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.rsb_brightness, 5);
        sViewsWithIds.put(R.id.ivTakePic, 6);
        sViewsWithIds.put(R.id.llFunction, 7);
        sViewsWithIds.put(R.id.ivFacing, 8);
        sViewsWithIds.put(R.id.ivFlash, 9);
        sViewsWithIds.put(R.id.ivDelay, 10);
        sViewsWithIds.put(R.id.ivBright, 11);
    }

    public ActivityCamerakitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 covers the root plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityCamerakitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order rather than slot order;
        // for example slot 4 (ivBack) comes second.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jaygoo.widget.VerticalRangeSeekBar) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag has just been cleared; the binding tag is set on it here, then
        // invalidateAll schedules the first binding pass.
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
        // No observable fields are tracked, so no field change here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
