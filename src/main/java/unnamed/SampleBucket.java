package unnamed;

import it.selvitia.midi.midiprogram.MidiPatch;

/**
 * The notes of one MIDI channel: pool holds one ActiveSample per note number (0 to 127), active
 * the first count of them that sound or are fading out, and patch the channel's current patch.
 */
public final class SampleBucket {

    public final ActiveSample[] pool = new ActiveSample[128];
    public final ActiveSample[] active = new ActiveSample[128];
    public int count;
    public MidiPatch patch;

    public SampleBucket() {
        for (int note = 0; note < pool.length; note++) {
            pool[note] = new ActiveSample((byte) note);
        }
    }
}
