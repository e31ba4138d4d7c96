package unnamed;

/**
 * Receives the changes of the MIDI devices tracked by {@link MidiManagerState}.
 */
public interface MidiDeviceListener {
    /** The synth device of the app (its MIDI input ports) was opened or closed. */
    void onSynthDeviceChange();

    /** A MIDI device was added or removed, or a connection changed. */
    void refreshDevices();
}
