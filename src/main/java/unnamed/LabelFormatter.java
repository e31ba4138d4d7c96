package unnamed;

/**
 * Turns a number into the label shown for it.
 */
public interface LabelFormatter {
    String intToString(int value);
}
