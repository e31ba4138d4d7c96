/*
 * A FrameLayout that reports every touch and generic motion event as handled, so events reaching
 * it do not pass on to views beneath it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ConsumingFrameLayout extends FrameLayout {
    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public ConsumingFrameLayout(Context context) {
        super(context);
    }
}
