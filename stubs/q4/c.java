/*
 * Stand-in for CameraView's SizeSelector (obfuscated name): picks the acceptable sizes out of
 * the ones a camera offers.
 */
package q4;

import java.util.List;

public interface c {

    List<b> a(List<b> source);
}
