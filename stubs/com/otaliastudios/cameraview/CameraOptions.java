/*
 * Stand-in for CameraView's CameraOptions: whether exposure correction is supported, and its
 * lowest and highest value in EV.
 */
package com.otaliastudios.cameraview;

public class CameraOptions {

    private final boolean mExposureCorrectionSupported;
    private final float mExposureCorrectionMinValue;
    private final float mExposureCorrectionMaxValue;

    public CameraOptions(boolean exposureCorrection, float minExposure, float maxExposure) {
        mExposureCorrectionSupported = exposureCorrection;
        mExposureCorrectionMinValue = minExposure;
        mExposureCorrectionMaxValue = maxExposure;
    }

    public boolean isExposureCorrectionSupported() {
        return mExposureCorrectionSupported;
    }

    public float getExposureCorrectionMinValue() {
        return mExposureCorrectionMinValue;
    }

    public float getExposureCorrectionMaxValue() {
        return mExposureCorrectionMaxValue;
    }
}
