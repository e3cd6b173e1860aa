/*
 * Stand-in for CameraView's Facing: which camera takes the picture.
 */
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
