/*
 * Stand-in for CameraView's Size (com.otaliastudios:cameraview, under the obfuscated name the
 * code uses): a picture's width (a) and height (b) in pixels.
 */
package q4;

public class b {

    public final int a;
    public final int b;

    public b(int width, int height) {
        a = width;
        b = height;
    }
}
