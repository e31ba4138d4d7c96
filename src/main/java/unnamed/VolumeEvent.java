package unnamed;

/**
 * Change event of a SoundFont list item: its volume slider moved to value (percent).
 */
public final class VolumeEvent {
    public final int value;

    public VolumeEvent(int value) {
        this.value = value;
    }
}
