package unnamed;

/**
 * A channel's drum mode from a tick on: enabled means the channel plays drums.
 */
public final class ChannelEvent implements TimeSeries.Timed {
    public static final ChannelEvent DRUM = new ChannelEvent(0, true);
    public static final ChannelEvent MELODIC = new ChannelEvent(0, false);

    public final int tick;
    public final boolean enabled;

    public ChannelEvent(int tick, boolean enabled) {
        this.tick = tick;
        this.enabled = enabled;
    }

    @Override
    public final int startTick() {
        return tick;
    }

    @Override
    public final String toString() {
        return (enabled ? "drums" : "melodic") + " @" + tick;
    }
}
