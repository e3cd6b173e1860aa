/*
 * Holds the eight views of a fragment layout plus one bindable value, a click listener. Outside
 * code sets the listener through the abstract setter. The implementation stores it in
 * mClickListener and applies it to views on the next rebind, while the getter returns whatever was
 * last stored, null until then.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the identify page; its one variable is the click listener of the four tabs and the
 * manage and cancel buttons.
 */
public abstract class FragmentIdentifyingObjBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout eventLayout;
    @NonNull
    public final ImageView ivTab1;
    @NonNull
    public final ImageView ivTab2;
    @NonNull
    public final ImageView ivTab3;
    @NonNull
    public final ImageView ivTab4;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvManage;

    /**
     * Set by setClickListener in the implementation and read when bindings run.
     */
    @Nullable
    protected View.OnClickListener mClickListener;

    public FragmentIdentifyingObjBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout eventLayout, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4
        , RecyclerView rvRecord, TextView tvCancel, TextView tvManage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.rvRecord = rvRecord;
        this.tvCancel = tvCancel;
        this.tvManage = tvManage;
    }

    /**
     * Null is accepted; once bindings run it clears the listener on the bound views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
