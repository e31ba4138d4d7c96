/*
 * Shows the soft keyboard for a view when run. Mode 0 fetches the input method service by name
 * with no flags, and any other mode fetches it by class with flag 1, which is SHOW_IMPLICIT.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    public ShowKeyboardTask(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    public final void run() {
        switch(this.mode) {
            case 0:
                InputMethodManager imm = (InputMethodManager)this.view.getContext().getSystemService("input_method");
                imm.showSoftInput(this.view, 0);
                break;
            default:
                this.view.getContext().getSystemService(InputMethodManager.class).showSoftInput(this.view, 1);
                break;
        }

    }

    public final int mode;
    public final View view;
}
