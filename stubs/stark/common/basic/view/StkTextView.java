/*
 * Stand-in for the stark framework's text view (not served): a plain TextView.
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StkTextView extends TextView {

    public StkTextView(Context context) {
        super(context);
    }

    public StkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
