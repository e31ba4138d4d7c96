/*
 * Holds a LayoutChangeCallback in one final field.
 */
package unnamed;

public final class DeviceInfoHolder {
    public final LayoutChangeCallback info;

    public DeviceInfoHolder(LayoutChangeCallback layoutChangeCallback) {
        this.info = layoutChangeCallback;
    }
}
