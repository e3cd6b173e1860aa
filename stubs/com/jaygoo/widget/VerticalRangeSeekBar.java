/*
 * Stand-in for VerticalRangeSeekBar (com.jaygoo:RangeSeekBar, not served): the slider of q3.b
 * standing upright, the minimum at the bottom.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends q3.b {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVertical = true;
    }
}
