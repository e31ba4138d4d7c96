package unnamed;

/**
 * The audio output device in use: its name, whether the user listens on headphones, and whether
 * it is a Bluetooth device.
 */
public final class AudioDeviceSelection {

    public final String name;

    public final boolean headphonesConnected;

    public final boolean bluetooth;

    public AudioDeviceSelection(CharSequence name, boolean headphonesConnected, boolean bluetooth) {
        this.name = name != null ? name.toString() : null;
        this.headphonesConnected = headphonesConnected;
        this.bluetooth = bluetooth;
    }

    @Override
    public String toString() {
        return "AudioDeviceSelection{name=" + name + ", headphones=" + headphonesConnected + ", bluetooth=" + bluetooth + "}";
    }
}
