/*
 * Support checks that answer false, with or without an int array, unless a subclass overrides
 * them.
 */
package unnamed;

public abstract class CapabilityDefaults {
    public boolean isSupported() {
        return false;
    }

    public boolean isSupportedFor(int[] iArr) {
        return false;
    }
}
