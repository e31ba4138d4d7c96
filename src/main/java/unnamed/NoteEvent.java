package unnamed;

import android.os.SystemClock;

/**
 * A note played on a channel, sent to the player's observer: for MIDI the channel, note and
 * velocity; for a tracker module the instrument number and note. Its type is 2 for a note on and
 * 4096 for a note off (velocity 0); the timestamp is elapsedRealtime at construction.
 */
public final class NoteEvent extends PlayerMessage {
    public final int channel;
    public final int note;
    public final byte velocity;

    public NoteEvent(byte channel, byte note, byte velocity) {
        super(velocity != 0 ? 2 : 4096, SystemClock.elapsedRealtime());
        this.channel = channel;
        this.note = note;
        this.velocity = velocity;
    }

    /**
     * A tracker module note: no velocity is known, so it counts as full (127).
     */
    public NoteEvent(int instrument, int note) {
        super(2, SystemClock.elapsedRealtime());
        this.channel = instrument;
        this.note = note;
        this.velocity = 127;
    }

    @Override
    public final String toString() {
        return "NoteEvent{channel=" + channel + ", note=" + note + ", velocity=" + velocity + "}";
    }
}
