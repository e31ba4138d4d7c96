/** Stand-in: AndroidX/Material internals: platform node provider that hands actions on to its compat holder (a MultiHolder of kind 4). */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Platform node provider that hands actions on to its compat holder (a MultiHolder of kind 4).
 * ExploreHelper extends it from API 26.
 */
public class AccessibilityDelegateBase extends AccessibilityNodeProvider {
    public final MultiHolder compat;

    public AccessibilityDelegateBase(MultiHolder compat) {
        this.compat = compat;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
