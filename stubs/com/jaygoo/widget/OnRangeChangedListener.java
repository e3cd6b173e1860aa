/*
 * Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo:RangeSeekBar, not served):
 * tracking starts, tracking stops, the value changed (leftValue, rightValue, whether the user
 * moved it).
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);
}
