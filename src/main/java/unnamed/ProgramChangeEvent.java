package unnamed;

import it.selvitia.midi.midiprogram.MidiPatch;

/**
 * A channel's new patch, sent to the player's observer.
 */
public final class ProgramChangeEvent {
    public final byte channel;
    public final MidiPatch patch;

    public ProgramChangeEvent(byte channel, MidiPatch patch) {
        this.channel = channel;
        this.patch = patch;
    }

    @Override
    public final String toString() {
        return "ProgramChangeEvent{channel=" + channel + ", patch=" + patch + "}";
    }
}
