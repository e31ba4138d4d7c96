/** Stand-in: AndroidX/Material internals: wraps the toolbar an action bar draws into. */
package unnamed;

/**
 * Wraps the toolbar an action bar draws into.
 */
public final class ToolbarWrapper {
    public final ToolbarHolder toolbar;

    public ToolbarWrapper(ToolbarHolder toolbar) {
        this.toolbar = toolbar;
    }
}
