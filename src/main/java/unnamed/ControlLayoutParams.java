/*
 * Margin-aware layout parameters with the three standard constructors: explicit width and height,
 * values read from XML attributes, or a copy of existing parameters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ControlLayoutParams extends ViewGroup.MarginLayoutParams {

    public ControlLayoutParams(int width, int height) {
        super(width, height);
    }

    public ControlLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ControlLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
