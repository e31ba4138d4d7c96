/** Stand-in: AndroidX/Material internals: wraps the accessibility node info of one virtual item. */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps the accessibility node info of one virtual item.
 */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
