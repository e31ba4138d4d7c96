/** Stand-in: AndroidX/Material internals: registers a back callback for the listener on the view's back dispatcher while enabled (SDK 33 and above) and unregisters it when disabled. */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers a back callback for the listener on the view's back dispatcher while enabled (SDK 33
 * and above) and unregisters it when disabled.
 */
public class LegacyBackCallback {
    public BackCallback callback;

    public void update(Listener listener, View view, boolean enabled) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        if (enabled && this.callback == null) {
            this.callback = new BackCallback(2, listener);
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, this.callback);
        } else if (!enabled && this.callback != null) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.callback = null;
        }
    }
}
