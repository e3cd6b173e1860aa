/*
 * Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo:RangeSeekBar, not served, under
 * the obfuscated name the code uses): a = tracking starts, b = tracking stops, c = the value
 * changed (leftValue, rightValue, whether the user moved it).
 */
package q3;

public interface a_2 {

    void a(b rangeSeekBar, boolean isLeft);

    void b(b rangeSeekBar, boolean isLeft);

    void c(b rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);
}
