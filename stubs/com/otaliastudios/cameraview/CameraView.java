/*
 * Stand-in for CameraView (com.otaliastudios:cameraview; no camera device here): a camera whose
 * sensor sees the picture file that the system property "cameraview.picture" names (default
 * DCIM/camera.jpg on external storage). It opens and closes with its lifecycle owner, shows that
 * frame as its preview, and a shot hands the file's bytes to the listeners as a picture
 * result; a missing or undecodable file is a camera error. Exposure correction brightens or
 * darkens the preview and the shot by 2^EV.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

public class CameraView extends FrameLayout implements LifecycleEventObserver {

    public static final String PICTURE_PROPERTY = "cameraview.picture";

    private final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    private final ImageView mPreview;
    private CameraOptions mOptions;
    private Facing mFacing = Facing.BACK;
    private Flash mFlash = Flash.OFF;
    private float mExposure;
    private SizeSelector mPictureSize;
    private boolean mTaking;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new ImageView(context);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    static File pictureFile() {
        File fallback = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera.jpg");
        return new File(System.getProperty(PICTURE_PROPERTY, fallback.getPath()));
    }

    static ColorMatrixColorFilter exposureFilter(float exposure) {
        float gain = (float) Math.pow(2, exposure);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(gain, gain, gain, 1f);
        return new ColorMatrixColorFilter(matrix);
    }

    /** The frame the sensor sees now, or null when there is none. */
    private static Bitmap readFrame() {
        try {
            byte[] data = Files.readAllBytes(pictureFile().toPath());
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A fixed range of -2 to 2 EV, unlike CameraView, which takes it from the camera
            // device.
            mOptions = new CameraOptions(true, -2f, 2f);
            mPreview.setImageBitmap(readFrame());
            for (CameraListener listener : mListeners) listener.onCameraOpened(mOptions);
        } else if (event == Lifecycle.Event.ON_PAUSE && mOptions != null) {
            mOptions = null;
            for (CameraListener listener : mListeners) listener.onCameraClosed();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }

    /** The sensor has one size, the frame's own, so the selector has nothing to choose from. */
    public void setPictureSize(SizeSelector selector) {
        mPictureSize = selector;
    }

    public void setExposureCorrection(float exposure) {
        // Kept unclamped in this stub, unlike CameraView, which clamps it to the options' minimum
        // and maximum.
        mExposure = exposure;
        mPreview.setColorFilter(exposureFilter(exposure));
    }

    public Facing getFacing() {
        return mFacing;
    }

    public void setFacing(Facing facing) {
        // Only stored in this stub; CameraView switches to the chosen camera.
        mFacing = facing;
    }

    public Flash getFlash() {
        return mFlash;
    }

    public void setFlash(Flash flash) {
        // Only stored in this stub; CameraView sets the flash mode on the camera.
        mFlash = flash;
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    /** Whether a shot is under way. */
    public boolean isTakingPicture() {
        return mTaking;
    }

    /** Takes a picture while the camera is open. */
    public void takePicture() {
        if (mOptions == null || mTaking) return;
        mTaking = true;
        float exposure = mExposure;
        File file = pictureFile();
        new Thread(() -> {
            byte[] data = null;
            IOException error = null;
            try {
                data = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                error = e;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            if (data != null) BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            PictureResult result = bounds.outWidth > 0 ? new PictureResult(data, new Size(bounds.outWidth, bounds.outHeight), exposure) : null;
            CameraException failure = new CameraException(error != null ? error : new IOException("not a picture: " + file));
            new Handler(Looper.getMainLooper()).post(() -> {
                mTaking = false;
                for (CameraListener listener : mListeners) {
                    if (result != null) listener.onPictureTaken(result);
                    else listener.onCameraError(failure);
                }
            });
        }).start();
    }
}
