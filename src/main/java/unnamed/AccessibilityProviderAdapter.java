/*
 * Serves virtual accessibility nodes by forwarding node lookups, focus lookups and actions to the
 * AccessibilityHelper it is given. Node and focus queries unwrap the NodeInfoWrapper the helper
 * returns and yield null when there is none. Text search always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityHelper helper;

    public AccessibilityProviderAdapter(AccessibilityHelper helper) {
        this.helper = helper;
    }


    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper item = helper.getItem(virtualViewId);
        if (item == null) {
            return null;
        }

        return item.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus type is the key passed to getEntry, whereas node creation passes a virtual
        // view id to getItem.
        NodeInfoWrapper item = helper.getEntry(focus);
        if (item == null) {
            return null;
        }

        return item.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }
}
