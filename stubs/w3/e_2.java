/*
 * Stand-in for CameraView's Facing (obfuscated name): which camera takes the picture.
 */
package w3;

public enum e_2 {
    BACK, FRONT
}
