package unnamed;

/**
 * A control of a MIDI file, told apart by its control number.
 */
public class MidiFileControl {
    public final int control;

    public MidiFileControl(int control) {
        this.control = control;
    }
}
