/** Stand-in: AndroidX/Material internals: wraps a menu's window callback, which gets the picked items. */
package unnamed;

import android.view.Window;

/**
 * Wraps a menu's window callback, which gets the picked items.
 */
public class MenuWrapper {
    public Window.Callback callback;
}
