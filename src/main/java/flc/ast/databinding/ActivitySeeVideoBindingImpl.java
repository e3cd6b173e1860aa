/*
 * Binds a video-viewing layout rooted at a LinearLayout to ActivitySeeVideoBinding, including a
 * StandardGSYVideoPlayer view: mapBindings fills a six-slot array from the ids in sViewsWithIds,
 * and the private constructor casts each slot to the base field's type. Rebinds only clear the
 * dirty flag.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stem.zhushou.chaoxu.R;

public class ActivitySeeVideoBindingImpl extends ActivitySeeVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indexes; R.id.gsy_vv in slot 3 is the player view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1, 2);
        sViewsWithIds.put(R.id.gsy_vv, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
    }

    public ActivitySeeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySeeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout view whose class differs from the cast, such as something other than a
        // StandardGSYVideoPlayer under gsy_vv, fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (StandardGSYVideoPlayer) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // Any variable id is reported as set; the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change triggers a
        // rebind.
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
