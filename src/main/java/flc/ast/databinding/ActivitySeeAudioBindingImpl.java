/*
 * Binds an audio-viewing layout rooted at a NestedScrollView to the fields of
 * ActivitySeeAudioBinding: the public constructor runs mapBindings over the ids in sViewsWithIds,
 * and the private one casts each array slot to its view type. The binding has no variables or
 * observed fields, so its dirty flag only marks a rebind as pending until executeBindings clears
 * it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import stem.zhushou.chaoxu.R;

public class ActivitySeeAudioBindingImpl extends ActivitySeeAudioBinding  {

    /**
     * Nine ids take slots 1 to 9; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1, 2);
        sViewsWithIds.put(R.id.ivTurntable, 3);
        sViewsWithIds.put(R.id.tvSeeAudioName, 4);
        sViewsWithIds.put(R.id.ivSeeAudioPlay, 5);
        sViewsWithIds.put(R.id.sbSeeAudio, 6);
        sViewsWithIds.put(R.id.tvSeeAudioStartTime, 7);
        sViewsWithIds.put(R.id.tvSeeAudioEndTime, 8);
        sViewsWithIds.put(R.id.event5, 9);
    }

    public ActivitySeeAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 leaves room for slot 0 plus the nine mapped views; an id mapped to slot 10 or
        // higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitySeeAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order: bindings[2] (event1) goes
        // first and bindings[1] (ivBack) third.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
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
        // Schedules executeBindings instead of running it inline.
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
