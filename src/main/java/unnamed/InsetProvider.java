package unnamed;

/**
 * Gives the inset, in pixels, that corner sizes are reduced by.
 */
public interface InsetProvider {

    float getInset();
}
