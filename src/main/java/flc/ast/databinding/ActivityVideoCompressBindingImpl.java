/*
 * Binds a video-compression layout rooted at a LinearLayout to ActivityVideoCompressBinding and
 * wires one click listener to five of its views. mapBindings fills an eleven-slot array, finding
 * slots 6 to 10 by id and slots 1 to 5 by their binding tags; setClickListener stores the listener
 * and raises a dirty bit, and executeBindings later copies it onto ivBack, ivPlay, ivSave, tvStart
 * and videoView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import stem.zhushou.chaoxu.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1, 6);
        sViewsWithIds.put(R.id.sbResolution, 7);
        sViewsWithIds.put(R.id.tvResolutionPercent, 8);
        sViewsWithIds.put(R.id.sbBitrate, 9);
        sViewsWithIds.put(R.id.tvBitratePercent, 10);
    }

    public ActivityVideoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (StkTextView) bindings[5]
            , (VideoView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the five listener views.
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.ivSave.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvStart.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings apply the listener even if none was ever set, so
                // the five views start with a null listener.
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
        // Variable id 1 is the click listener, and any other id returns false; a value for id 1
        // that is not a listener throws ClassCastException.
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
            // OR-ing keeps a pending 0x2 full rebind from being lost.
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are copied and cleared under the lock, then applied outside it; a
            // setClickListener that lands meanwhile sets bit 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Either bit triggers the update: after setClickListener(l) the flags are 0x1, 0x1 & 0x3
        // is nonzero, and all five views get l; passing null removes their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivPlay.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
            this.tvStart.setOnClickListener(clickListener);
            this.videoView.setOnClickListener(clickListener);
        }
    }
    // bit 0x1: click listener changed, bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
