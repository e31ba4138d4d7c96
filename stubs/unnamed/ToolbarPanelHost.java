/** Stand-in: AndroidX/Material internals: an action bar shown by a Toolbar: the toolbar's wrapper and the window callback that hears when its panel opens and closes. */
package unnamed;

import android.view.Window;

/**
 * An action bar shown by a Toolbar: the toolbar's wrapper and the window callback that hears when
 * its panel opens and closes.
 */
public final class ToolbarPanelHost {
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;

    public ToolbarPanelHost(ToolbarWrapper toolbarWrapper, Window.Callback windowCallback) {
        this.toolbarWrapper = toolbarWrapper;
        this.windowCallback = windowCallback;
    }
}
