/*
 * Binds the screen declared by the abstract class. mapBindings walks the root and fills a
 * twelve-slot array using the static id table, and the private constructor casts each slot and
 * passes it to the superclass. A dirty flag held under this object's lock tracks pending rebinds,
 * and executeBindings only resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stem.zhushou.chaoxu.R;

public class ActivityIdPhotoBindingImpl extends ActivityIdPhotoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.event1, 3);
        sViewsWithIds.put(R.id.flBg, 4);
        sViewsWithIds.put(R.id.photoModelView, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.tvBc, 7);
        sViewsWithIds.put(R.id.tvReplacement, 8);
        sViewsWithIds.put(R.id.tvOption2, 9);
        sViewsWithIds.put(R.id.tvOption1, 10);
        sViewsWithIds.put(R.id.rvList, 11);
    }

    public ActivityIdPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityIdPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ; for example rvList in slot 11 is passed sixth and
        // tvOption1 in slot 10 ninth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (stark.common.basic.view.PhotoModelView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.stark.imgedit.view.StickerView) bindings[6]
            , (stark.common.basic.view.StkTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (stark.common.basic.view.StkTextView) bindings[8]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets this binding be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough, since one flag covers every binding.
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
        // Always false: no observable objects are registered, so field changes never schedule a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
