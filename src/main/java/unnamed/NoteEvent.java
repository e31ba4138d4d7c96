package unnamed;

/**
 * A note played on a channel, sent to the player's observer: for MIDI the channel, note and
 * velocity; for a tracker module the instrument number and note.
 */
public final class NoteEvent {
    public final int channel;
    public final int note;
    public final int velocity;

    public NoteEvent(byte channel, byte note, byte velocity) {
        this.channel = channel;
        this.note = note;
        this.velocity = velocity;
    }

    /**
     * A tracker module note: no velocity is known, so it counts as full (127).
     */
    public NoteEvent(int instrument, int note) {
        this.channel = instrument;
        this.note = note;
        this.velocity = 127;
    }

    @Override
    public final String toString() {
        return "NoteEvent{channel=" + channel + ", note=" + note + ", velocity=" + velocity + "}";
    }
}
