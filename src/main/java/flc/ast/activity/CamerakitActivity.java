/*
 * Camera screen that previews, can count down, takes a photo, scales it and hands the bitmap to a
 * result screen picked by the static sType. initCameraView sets the picture size rule and a
 * listener whose onCameraOpened fills mCameraOptions. The brightness button and exposure slider
 * need those options, and closing or an error clears them. Clicks pass a fast-click filter, then
 * flash, facing, delay, shutter and brightness are handled in onClickCallback. The delay toggle
 * sets mDelayTime, which startShot uses both for the countdown text and for when takePicture runs.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCamerakitBinding;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.ProgressConvertUtil;

import stem.zhushou.chaoxu.R;

public class CamerakitActivity extends BaseAc<ActivityCamerakitBinding> {

    /**
     * Mode set before launch: 3 sends the picture to text recognition, 4 shows the ID photo
     * overlay and sends it to the ID photo screen, and any other value goes to IdentifyResActivity
     * with the mode copied along.
     */
    public static int sType;
    /**
     * Shutter delay in milliseconds, either 0 or 7000, switched by setDelay.
     */
    private int mDelayTime = 0;//延时时间
    private boolean isDelay = false;//是否延时
    /**
     * Non-null only while the camera is open; while null the brightness controls do nothing.
     */
    private CameraOptions mCameraOptions; //相机参数

    @Override
    public int onCreate() {
        return R.layout.activity_camerakit;
    }

    @Override
    public void initView() {
        //设置相机界面
        initCameraView();
        //设置证件照背景
        mDataBinding.ivCameraBg.setVisibility(sType == 4 ? View.VISIBLE : View.INVISIBLE);
        //设置一系列点击监听器
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.ivDelay.setOnClickListener(this);
        mDataBinding.ivTakePic.setOnClickListener(this);
        mDataBinding.ivFacing.setOnClickListener(this);
        mDataBinding.ivBright.setOnClickListener(this);
        //设置亮度调节进度拖动监听器
        float maxProgress = mDataBinding.sbLightLevel.getMaxProgress();
        float minProgress = mDataBinding.sbLightLevel.getMinProgress();
        // Starts the slider at half the span between its min and max, e.g. 50 for a 0 to 100 bar.
        mDataBinding.sbLightLevel.setProgress((maxProgress - minProgress) / 2);
        mDataBinding.sbLightLevel.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // Acts only on user drags and only while camera options exist, because the
                // exposure range is read from them.
                if (isFromUser && mCameraOptions != null) {
                    // Maps the slider position onto the camera's exposure correction range.
                    float exposure = ProgressConvertUtil.progress2value((int) leftValue
                        , mCameraOptions.getExposureCorrectionMinValue(), mCameraOptions.getExposureCorrectionMaxValue(), (int) rangeSeekBar.getMaxProgress());
                    mDataBinding.camera.setExposureCorrection(exposure);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any action; back closes the screen, and other views go to
        // the base class handler.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFlash://闪光
                setFlash();
                break;
            case R.id.ivFacing://正后相机切换。
                setFacing();
                break;
            case R.id.ivDelay://延时处理
                setDelay();
                break;
            case R.id.ivTakePic: //拍照
                startShot();
                break;
            case R.id.ivBright: //调节亮度
                clickBrightness();
                break;
        }
    }

    private void clickBrightness() {
        // Does nothing until the camera has opened; without exposure support it shows a tip,
        // otherwise it toggles the slider between shown and gone.
        if (mCameraOptions == null) return;
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.not_support_exposure_adjust_tip);
        } else {
            View sbLightLevel = mDataBinding.sbLightLevel;
            sbLightLevel.setVisibility(sbLightLevel.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置相机显示界面
     */
    private void initCameraView() {
        //设置生命周期所有者
        mDataBinding.camera.setLifecycleOwner(this);
        //拍照大小
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        // Picture size rules: a size limited by the screen's pixel count, and one whose width
        // equals the screen width, combined into one selector.
        SizeSelector areaRule = SizeSelectors.maxArea(screenWidth * screenHeight);
        SizeSelector widthRule = SizeSelectors.withFilter(candidate -> candidate.getWidth() == screenWidth);

        // A size must pass both rules, e.g. on a 1080 by 2340 screen only 1080-wide sizes with at
        // most 2,527,200 pixels qualify.
        mDataBinding.camera.setPictureSize(SizeSelectors.and(areaRule, widthRule));
        //设置相机事件监听
        mDataBinding.camera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Exposure support and range checks read these options.
                mCameraOptions = options;
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult photo) {
                //显示处理动画
                showDialog(getString(R.string.handling));

                Size photoSize = photo.getSize();

                int w1 = photoSize.getWidth();
                int h1 = photoSize.getHeight();

                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);

                int w2 = screenWidth;
                int h2 = screenHeight;
                // Keeps the photo's own size when its pixel count is at most the screen's,
                // otherwise uses the screen size: a 1080 by 1920 photo on a 1080 by 2340 screen
                // stays 1080 by 1920, since 2,073,600 is at most 2,527,200.
                if (w1 * h1 <= screenWidth * screenHeight) {
                    w2 = w1;
                    h2 = h1;
                }

                // Conversion runs asynchronously, so the handling dialog stays up until the bitmap
                // arrives.
                photo.toBitmap(w2, h2, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        dismissDialog();//关闭动画

                        // The bitmap, which may be null, is handed over through a static field on
                        // the target screen before that screen starts.
                        if (sType == 3) {
                            TextIdentifyResActivity.sBitmap = bitmap;
                            startActivity(TextIdentifyResActivity.class);
                        } else if (sType == 4) {
                            IDPhotoActivity.sBitmap = bitmap;
                            startActivity(IDPhotoActivity.class);
                        } else {
                            IdentifyResActivity.sBitmap = bitmap;
                            IdentifyResActivity.sType = sType;
                            startActivity(IdentifyResActivity.class);
                        }
                    }
                });
            }
        });
    }

    /**
     * 延时拍摄设置
     */
    private void setDelay() {
        // Toggles between no delay and a 7 second delay, swapping the icon to match.
        if (isDelay) {
            mDelayTime = 0;
            isDelay = false;
            mDataBinding.ivDelay.setImageResource(R.drawable.jishi1);
        } else {
            mDelayTime = 1000 * 7;
            isDelay = true;
            mDataBinding.ivDelay.setImageResource(R.drawable.jishi7);
        }
    }

    /**
     * 正反摄像头切换
     */
    private void setFacing() {
        // Back switches to front; any other facing switches to back.
        mDataBinding.camera.setFacing(mDataBinding.camera.getFacing() == Facing.BACK ?
            Facing.FRONT : Facing.BACK);
    }

    /**
     * 切换闪光
     */
    private void setFlash() {
        // Only OFF turns the torch on; any other mode turns the flash off, and the button's
        // selected state mirrors the result.
        if (mDataBinding.camera.getFlash() == Flash.OFF) {
            mDataBinding.camera.setFlash(Flash.TORCH);
            mDataBinding.ivFlash.setSelected(true);
        } else {
            mDataBinding.camera.setFlash(Flash.OFF);
            mDataBinding.ivFlash.setSelected(false);
        }
    }

    /**
     * 开启拍摄
     */
    private void startShot() {
        // With a delay the countdown starts first; the capture is posted with the same delay, so
        // with 0 it still runs on a later pass of the looper rather than inline.
        if (mDelayTime > 0) {
            delayNumber();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the capture if one is already in progress, e.g. after a second quick tap
                // with no delay.
                if (mDataBinding.camera.isTakingPicture()) return;
                mDataBinding.camera.takePicture();
            }
        }, mDelayTime);
    }

    /**
     * 延时数字处理
     */
    private void delayNumber() {
        // The shutter stays disabled until the countdown ends, so no second delayed shot can be
        // queued.
        mDataBinding.ivTakePic.setEnabled(false);
        new CountDownTimer(mDelayTime, 1000) {
            // Counts down in whole seconds, shown and then decremented on each tick: 7000 ms
            // starts the text at 7.
            int secondsLeft = mDelayTime / 1000;

            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.tvTimer.setVisibility(View.VISIBLE);
                mDataBinding.tvTimer.setText(secondsLeft-- + "");
            }

            @Override
            public void onFinish() {
                // Re-enables the shutter and hides the number; the capture itself comes from the
                // handler posted in startShot.
                mDataBinding.ivTakePic.setEnabled(true);
                mDataBinding.tvTimer.setVisibility(View.GONE);
            }
        }.start();
    }
}
