/*
 * Stand-in for CameraView's SizeSelector: picks the acceptable sizes out of the ones a camera
 * offers.
 */
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {

    List<Size> select(List<Size> source);
}
