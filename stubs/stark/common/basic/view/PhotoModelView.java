/*
 * Stand-in for the stark framework's PhotoModelView (not served): shows the person's photo
 * whole, centred in the view.
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoModelView extends ImageView {

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
