/*
 * MidiFileControl carrying an extra int; toString prints only that value, not the superclass code.
 */
package unnamed;

public final class MidiFileControlValue extends MidiFileControl {
    public final int value;
    public MidiFileControlValue(int c, int v) {
        super(c);
        value = v;
    }

    @Override
    public String toString() {
        return "MidiFileControl{" +
                "value=" + value +
                '}';
    }
}
