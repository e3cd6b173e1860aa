/*
 * Stand-in for CameraView's Flash (obfuscated name): the flash mode.
 */
package w3;

public enum f_2 {
    OFF, TORCH
}
