/** Stand-in: AndroidX/Material internals: gives the label of a position on a slider. */
package unnamed;

/**
 * Gives the label of a position on a slider.
 */
public interface LabelSource {

    String labelAt(int index);
}
