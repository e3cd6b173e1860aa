/*
 * Stand-in for VerticalRangeSeekBar (com.jaygoo:RangeSeekBar, not served): the RangeSeekBar
 * slider standing upright, the minimum at the bottom.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVertical = true;
    }
}
