package it.selvitia.midi.play;

/**
 * Per-channel MIDI controls the user can override. The order is used as an array index.
 */
public enum MidiAudioControl
{
    PAN(13, "pan"),
    CHORUS(24, "chorus"),
    REVERB(23, "reverb");

    /**
     * BASSMIDI event type of the control.
     */
    public final int event;

    /**
     * Name used in configuration files.
     */
    public final String tag;

    MidiAudioControl(int event, String tag)
    {
        this.event = event;
        this.tag = tag;
    }
}
