/*
 * Stand-in for CameraView's BitmapCallback (obfuscated name): receives a decoded picture, or null
 * when it could not be decoded.
 */
package v3;

import android.graphics.Bitmap;

public interface a_2 {

    void a(Bitmap bitmap);
}
