package unnamed;

/**
 * The audio route selected by the system: its name and description, whether it is connected, and
 * whether it is the wired headset (the default route under its system name) or Bluetooth.
 */
public final class AudioRouteInfo {

    public final String name;
    public final String description;
    public final boolean connected;
    public final boolean usingHeadset;
    public final boolean usingBluetooth;

    public AudioRouteInfo(String name, String description, boolean connected, boolean usingHeadset, boolean usingBluetooth) {
        this.name = name;
        this.description = description;
        this.connected = connected;
        this.usingHeadset = usingHeadset;
        this.usingBluetooth = usingBluetooth;
    }

    @Override
    public String toString() {
        return "AudioRouteInfo{name=" + name + ", description=" + description + ", connected=" + connected
                + ", headset=" + usingHeadset + ", bluetooth=" + usingBluetooth + "}";
    }
}
