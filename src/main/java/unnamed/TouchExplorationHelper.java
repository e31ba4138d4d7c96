/*
 * Routes accessibility queries and actions for a view's virtual children to VirtualViewHelper.
 * Node lookups copy the helper's node info, focus lookups use the helper's stored focus ids, and
 * actions either go to the host view, update the accessibility focus id with invalidate and
 * events, or are delegated back to the helper.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public final class TouchExplorationHelper extends MultiHolder {

    public final VirtualViewHelper host;

    public TouchExplorationHelper(VirtualViewHelper host) {
        super(4);

        this.host = host;
    }

    @Override
    public final NodeInfoWrapper getItem(int Id) {
        // obtain() makes a copy, so the wrapper owns a node separate from the helper's.
        return new NodeInfoWrapper(AccessibilityNodeInfo.obtain(host.obtainNodeInfo(Id).info));
    }

    @Override
    public final NodeInfoWrapper getEntry(int vertex) {
        final int node;
        // Only FOCUS_ACCESSIBILITY reads the accessibility focus; any other type, such as
        // FOCUS_INPUT, reads keyboard focus. Integer.MIN_VALUE means no focused virtual node,
        // giving null.
        if (vertex == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            node = host.accessibilityFocusedId;
        } else {
            node = host.keyboardFocusedId;
        }

        if (node == Integer.MIN_VALUE) {
            return null;
        }
        return getItem(node);
    }

    @Override
    public final boolean performAction(int item, int action, Bundle arguments) {

        final View view = host.hostView;
        // -1 addresses the host view itself
        if (item != -1) {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_FOCUS:
                    return host.requestKeyboardFocus(item);
                case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
                    return host.clearKeyboardFocus(item);
                case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS: {
                    final AccessibilityManager manager = host.accessibilityManager;
                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both on, and the action returns false when the item already
                    // holds it.
                    if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                        final int accessibilityFocusedNodeId = host.accessibilityFocusedId;

                        if (accessibilityFocusedNodeId != item) {
                            // Clearing the previous holder first keeps at most one virtual node
                            // focused, and sends its cleared event before the new focused event.
                            if (accessibilityFocusedNodeId != Integer.MIN_VALUE) {
                                host.accessibilityFocusedId = Integer.MIN_VALUE;

                                // Deselect the old node
                                view.invalidate();
                                host.sendEventForVirtualView(accessibilityFocusedNodeId,
                                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                            }
                            host.accessibilityFocusedId = item;

                            // Select the new node
                            view.invalidate();
                            host.sendEventForVirtualView(item, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                            return true;
                        }
                    }
                    return false;
                }
                case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                    // Clearing applies only to the node that holds focus; any other item returns
                    // false without events.
                    if (host.accessibilityFocusedId == item) {
                        host.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        host.sendEventForVirtualView(item,
                                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        return true;
                    }
                    return false;
                default:
                    // Keyboard focus actions and all remaining actions go to the helper, which
                    // decides the result.
                    return host.performVirtualAction(item, action, arguments);
            }
        }
        return view.performAccessibilityAction(action, arguments);
    }
}
