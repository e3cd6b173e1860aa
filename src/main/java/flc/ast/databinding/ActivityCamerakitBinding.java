/*
 * Holds the camera screen's views as final references, passed in once by a subclass after
 * inflation. The screen then drives the preview, its image buttons, the vertical slider and the
 * timer text through these fields without id lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the camera screen, named as the screen reads them: camera is the layout's cameraView,
 * ivCameraBg the ID photo guide llTemplate, sbLightLevel the slider rsb_brightness and tvTimer the
 * countdown tvCountdown.
 */
public abstract class ActivityCamerakitBinding extends ViewDataBinding {
    /**
     * The CameraView preview; it stays fixed for the life of the binding.
     */
    @NonNull
    public final CameraView camera;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBright;
    @NonNull
    public final ImageView ivDelay;
    @NonNull
    public final ImageView ivFacing;
    @NonNull
    public final ImageView ivFlash;
    @NonNull
    public final ImageView ivTakePic;
    @NonNull
    public final LinearLayout llFunction;
    @NonNull
    public final LinearLayout ivCameraBg;
    /**
     * A vertical range slider rather than a platform SeekBar.
     */
    @NonNull
    public final VerticalRangeSeekBar sbLightLevel;
    @NonNull
    public final TextView tvTimer;

    public ActivityCamerakitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView camera
        , ImageView ivBack
        , ImageView ivBright
        , ImageView ivDelay
        , ImageView ivFacing
        , ImageView ivFlash
        , ImageView ivTakePic
        , LinearLayout llFunction
        , LinearLayout ivCameraBg
        , VerticalRangeSeekBar sbLightLevel
        , TextView tvTimer
    ) {
        // The super call must come first. The fields are final, so each is assigned exactly once
        // here and cannot be swapped for another view later.
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.ivBack = ivBack;
        this.ivBright = ivBright;
        this.ivDelay = ivDelay;
        this.ivFacing = ivFacing;
        this.ivFlash = ivFlash;
        this.ivTakePic = ivTakePic;
        this.llFunction = llFunction;
        this.ivCameraBg = ivCameraBg;
        this.sbLightLevel = sbLightLevel;
        this.tvTimer = tvTimer;
    }
}
