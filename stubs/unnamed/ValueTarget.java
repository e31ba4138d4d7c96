/** Stand-in: internals of the merged library code: a control that shows a number: its value, its text and whether it is enabled. */
package unnamed;

/**
 * A control that shows a number: its value, its text and whether it is enabled.
 */
public interface ValueTarget {

    void setValue(int value);

    void setText3(String text);

    void setEnabled(boolean enabled);
}
