/*
 * Stand-in for the stark framework's slider helper: maps a progress of 0..maxProgress linearly
 * onto startVal..endVal.
 */
package stark.common.basic.utils;

public class ProgressConvertUtil {

    public static float progress2value(int progress, float startVal, float endVal, int maxProgress) {
        return startVal + (endVal - startVal) * progress / maxProgress;
    }
}
