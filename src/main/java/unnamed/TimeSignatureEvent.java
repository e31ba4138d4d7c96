package unnamed;

/**
 * A time signature from a tick on: numerator/denominator, MIDI clocks per metronome beat and
 * 32nd notes per quarter.
 */
public final class TimeSignatureEvent implements TimeSeries.Timed {
    public static final TimeSignatureEvent DEFAULT = new TimeSignatureEvent(0, 4, 4, 24, 8);

    public final int startTick;
    public final int numerator;
    public final int denominator;
    public final int clocks;
    public final int thirtySeconds;

    public TimeSignatureEvent(int startTick, int numerator, int denominator, int clocks, int thirtySeconds) {
        this.startTick = startTick;
        this.numerator = numerator;
        this.denominator = denominator;
        this.clocks = clocks;
        this.thirtySeconds = thirtySeconds;
    }

    @Override
    public final int startTick() {
        return startTick;
    }

    @Override
    public final String toString() {
        return numerator + "/" + denominator + " @" + startTick;
    }
}
