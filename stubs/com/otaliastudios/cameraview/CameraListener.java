/*
 * Stand-in for CameraView's CameraListener: the camera opened with its options, closed, failed,
 * or took a picture.
 */
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }
}
