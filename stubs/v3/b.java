/*
 * Stand-in for CameraView's CameraException (obfuscated name): the camera failed.
 */
package v3;

public class b extends RuntimeException {

    public b(Throwable cause) {
        super(cause);
    }
}
