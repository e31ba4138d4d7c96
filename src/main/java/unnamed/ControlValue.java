package unnamed;

/**
 * A control's value on a channel from a tick on.
 */
public final class ControlValue implements TimeSeries.Timed {
    public final int tick;
    public final int value;

    public ControlValue(int tick, int value) {
        this.tick = tick;
        this.value = value;
    }

    @Override
    public final int startTick() {
        return tick;
    }

    @Override
    public final String toString() {
        return value + " @" + tick;
    }
}
