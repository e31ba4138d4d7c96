/*
 * Hides and shows the soft keyboard for the held view, preferring the window's
 * WindowInsetsController and using the superclass behaviour when there is no view or controller.
 * Hiding briefly registers an insets listener that shares a flag with this code; the listener is
 * removed again before the IME insets are hidden.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends KindedHolder {
    public View view;

    @Override
    public final void hideKeyboard() {
        WindowInsetsController controller;
        if (view == null)
            controller = null;
        else
            controller = view.getWindowInsetsController();

        if (controller != null) {
            // The flag starts false and is shared with the listener; it is read right after
            // registration, and while it is still false the input method manager also hides input
            // from the view's window token.
            AtomicBoolean noCallbackFired = new AtomicBoolean(false);
            InsetsChangeListener mKeyboardChangedListener = new InsetsChangeListener(noCallbackFired);

            controller.addOnControllableInsetsChangedListener(mKeyboardChangedListener);

            if (!noCallbackFired.get() && view != null) {
                InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The listener is removed before hide is called, so it only covers the registration
            // step and never sees the hide itself.
            controller.removeOnControllableInsetsChangedListener(mKeyboardChangedListener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public final void showKeyboard() {
        // Below API level 33 the input method manager is queried before showing.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager mgr = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            mgr.isActive();
        }

        WindowInsetsController mController;

        if (view == null)
            mController = null;
        else
            mController = view.getWindowInsetsController();

        // The insets controller shows the IME when present, and the superclass showKeyboard below
        // runs in every case as well.
        if (mController != null)
            mController.show(WindowInsets.Type.ime());

        super.showKeyboard();
    }

    public ImeController(int kind, Object target) {
        super(kind, target);
    }
}
