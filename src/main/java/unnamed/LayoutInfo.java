package unnamed;

import java.util.List;

/**
 * The window layout an activity was last given: its display features. Two states are equal when
 * their features are.
 */
public class LayoutInfo {
    public final List displayFeatures;

    public LayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutInfo && this.displayFeatures.equals(((LayoutInfo) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return this.displayFeatures.hashCode();
    }
}
