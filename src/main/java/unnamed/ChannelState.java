package unnamed;

import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;

/**
 * State of a MIDI channel as the file sets it: bank select, instrument and control values. Used
 * both for the live state of a playing channel and for the state at a given tick.
 */
public final class ChannelState {

    /**
     * Tick the state applies from; 0 for the live state.
     */
    public int tick;

    public byte bankMsb;

    public byte bankLsb;

    /**
     * Instrument the file selected, or null when it selected none.
     */
    public MidiPatch patch;

    /**
     * Control values the file set, by MidiAudioControl ordinal; they start at the General MIDI
     * defaults (pan center, reverb 40, chorus 0).
     */
    public final int[] controlValues = new int[MidiAudioControl.values().length];

    public ChannelState() {
        for (MidiAudioControl control : MidiAudioControl.values())
            controlValues[control.ordinal()] = control == MidiAudioControl.PAN ? 64 : control == MidiAudioControl.REVERB ? 40 : 0;
    }

    public ChannelState(int tick, byte bankMsb, byte bankLsb, byte program) {
        this();
        this.tick = tick;
        this.bankMsb = bankMsb;
        this.bankLsb = bankLsb;
        this.patch = new MidiPatch(program, bankMsb, bankLsb);
    }

    @Override
    public String toString() {
        return "ChannelState{tick=" + tick + ", patch=" + patch + "}";
    }
}
