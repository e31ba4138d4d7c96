/** Stand-in: AndroidX/Material internals: posted to a focused view. */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a focused view. Kind 0 shows the soft keyboard for it.
 */
public final class FocusedViewTask implements Runnable {

    public final int kind;
    public final View view;

    public FocusedViewTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 0);
        }
    }
}
