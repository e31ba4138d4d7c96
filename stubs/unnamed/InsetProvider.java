/** Stand-in: AndroidX/Material internals: gives the inset, in pixels, that corner sizes are reduced by. */
package unnamed;

/**
 * Gives the inset, in pixels, that corner sizes are reduced by.
 */
public interface InsetProvider {

    float getInset();
}
