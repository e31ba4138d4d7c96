package unnamed;

/**
 * A tempo in effect from a tick on: the tick, the time it starts at (microseconds), and the
 * microseconds per tick it gives with the file's ticks per quarter note.
 */
public final class TempoChange {
    public final int tick;
    public final long timeUs;
    /**
     * Microseconds per quarter note, as the file gives it
     */
    public final int micros;
    public final float usPerTick;

    /**
     * @param resolution ticks per quarter note
     */
    public TempoChange(int tick, long timeUs, float resolution, int micros) {
        this.tick = tick;
        this.timeUs = timeUs;
        this.micros = micros;
        // Example: 500000 us per quarter at 480 ticks per quarter gives 1041.67 us per tick.
        this.usPerTick = micros / resolution;
    }

    /**
     * Time of a tick at or after this change, in microseconds
     */
    public final long timeAtTick(int tick) {
        return timeUs + (long) ((tick - this.tick) * (double) usPerTick);
    }

    @Override
    public final String toString() {
        return "TempoChange{tick=" + tick + ", timeUs=" + timeUs + ", micros=" + micros + "}";
    }
}
