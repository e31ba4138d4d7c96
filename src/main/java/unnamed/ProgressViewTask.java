/*
 * Shows or hides a ProgressView when run. Mode 0 makes it visible, recording startTime when
 * showDelay is positive.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class ProgressViewTask implements Runnable {

    public final int mode;
    public final ProgressView view;

    public ProgressViewTask(ProgressView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (view.showDelay > 0)
                    view.startTime = SystemClock.uptimeMillis();
                view.setVisibility(View.VISIBLE);
                break;

            // Any nonzero mode hides the current drawable, which must be a SpinnerDrawable, hides
            // the view if no drawable remains visible, and resets startTime to -1.
            default:
                ((SpinnerDrawable) view.getCurrentDrawable()).setVisible(false, false, true);
                // Hide only when neither drawable is still visible
                if ((view.getProgressDrawable() == null || !view.getProgressDrawable().isVisible())
                        && (view.getIndeterminateDrawable() == null || !view.getIndeterminateDrawable().isVisible()))
                    view.setVisibility(View.INVISIBLE);
                view.startTime = -1;
                break;
        }
    }
}
