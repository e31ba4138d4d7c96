/** Stand-in: merged library code internals: hands out one component. */
package unnamed;

/**
 * Hands out one component.
 */
public interface ComponentSource {

    Object get();
}
