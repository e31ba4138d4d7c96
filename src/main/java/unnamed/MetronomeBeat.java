package unnamed;

/**
 * Sound of a metronome beat: a percussion note (negative for none) and its volume (0-100).
 */
public final class MetronomeBeat {
    public final byte note;
    public final int volume;

    public MetronomeBeat(byte note, int volume) {
        this.note = note;
        this.volume = volume;
    }

    @Override
    public final String toString() {
        return "MetronomeBeat{note=" + note + ", volume=" + volume + "}";
    }
}
