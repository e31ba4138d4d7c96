/*
 * Accessibility delegate for a MultiHolder that keeps all of AccessibilityDelegateBase's behaviour
 * but adds no extra node data.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExploreHelper extends AccessibilityDelegateBase {

    public ExploreHelper(final MultiHolder view) {
        super(view);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(final int index, final AccessibilityNodeInfo info, final String extraKey, final Bundle arguments) {
        // No extra data is added
    }
}
