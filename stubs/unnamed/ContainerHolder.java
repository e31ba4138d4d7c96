/** Stand-in: merged library code internals: hands out the object it contains. */
package unnamed;

/**
 * Hands out the object it contains.
 */
public interface ContainerHolder {

    Object get();
}
