/*
 * Abstract binding that exposes ten views of one screen, including a photo model view, a sticker
 * view and a list, as non-null final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityIdPhotoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flBg;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as TextView despite the iv prefix, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final PhotoModelView photoModelView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final StkTextView tvBc;
    @NonNull
    public final TextView tvOption1;
    @NonNull
    public final TextView tvOption2;
    @NonNull
    public final StkTextView tvReplacement;

    public ActivityIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout _uiClickProxy
        , FrameLayout flBg
        , ImageView ivBack
        , TextView ivSave
        , PhotoModelView photoModelView
        , RecyclerView rvList
        , StickerView stickerView
        , StkTextView tvBc
        , TextView tvOption1
        , TextView tvOption2
        , StkTextView tvReplacement
    ) {
        // The base constructor runs first with the root and local field count, and the fields are
        // assigned only after it, so they are still unset while that call runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.photoModelView = photoModelView;
        this.rvList = rvList;
        this.stickerView = stickerView;
        this.tvBc = tvBc;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvReplacement = tvReplacement;
    }

}
