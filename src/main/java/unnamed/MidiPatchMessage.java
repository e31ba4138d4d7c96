/*
 * Carries a MIDI channel and a patch as an immutable player message stamped with its creation
 * time.
 */
package unnamed;

import android.os.SystemClock;

import it.selvitia.midi.midiprogram.MidiPatch;

public final class MidiPatchMessage extends PlayerMessage {
    public final byte channel;
    public final MidiPatch patch;

    public MidiPatchMessage(byte channel, MidiPatch patch) {
        super(1,
                SystemClock.elapsedRealtime());
        this.channel = channel;
        this.patch = patch;
    }
}
