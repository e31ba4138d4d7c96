package unnamed;

import it.selvitia.midi.midiprogram.MidiMode;

/**
 * A MIDI file's duration, its channel count (the stream's channels attribute) and the mode it
 * selects.
 */
public final class MidiFileInfo extends MediaFileInfo {
    public final int channels;
    public final MidiMode mode;

    public MidiFileInfo(long durationMicros, int channels, MidiMode mode) {
        super(durationMicros, 1);
        this.channels = channels;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "MidiFileInfo{durationMicros=" + durationMicros + ", channels=" + channels + ", mode=" + mode + "}";
    }
}
