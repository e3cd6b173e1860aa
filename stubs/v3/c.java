/*
 * Stand-in for CameraView's CameraListener (obfuscated name): c = opened with its options,
 * a = closed, b = error, d = picture taken.
 */
package v3;

import com.otaliastudios.cameraview.i_2;

public abstract class c {

    public void c(e_2 options) {
    }

    public void a() {
    }

    public void b(b exception) {
    }

    public void d(i_2 result) {
    }
}
