package unnamed;

/**
 * Gives the label of a position on a slider.
 */
public interface LabelSource {

    String labelAt(int index);
}
