/** Stand-in: AndroidX/Material internals: per-view data kept beside the views, without keeping the views alive. */
package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view data kept beside the views, without keeping the views alive.
 */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
