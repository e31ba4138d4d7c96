package unnamed;

/**
 * An audio device recently used, by name, with its stored value (the delay set for it). Kept in
 * the "bluetooth_device_delays" setting as JSON.
 */
public final class RecentEntry {
    public final String key;
    public final int value;

    public RecentEntry(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "RecentEntry{key=" + key + ", value=" + value + "}";
    }
}
