/*
 * Stand-in for CameraView's CameraOptions (obfuscated name): whether exposure correction is
 * supported (l) and its lowest (m) and highest (n) value in EV.
 */
package v3;

public class e_2 {

    public final boolean l;
    public final float m;
    public final float n;

    public e_2(boolean exposureCorrection, float minExposure, float maxExposure) {
        l = exposureCorrection;
        m = minExposure;
        n = maxExposure;
    }
}
