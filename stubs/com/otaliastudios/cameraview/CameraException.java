/*
 * Stand-in for CameraView's CameraException: the camera failed.
 */
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {

    public CameraException(Throwable cause) {
        super(cause);
    }
}
