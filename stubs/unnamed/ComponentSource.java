/** Stand-in: internals of the merged library code: hands out one component. */
package unnamed;

/**
 * Hands out one component.
 */
public interface ComponentSource {

    Object get();
}
