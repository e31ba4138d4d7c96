/** Stand-in: internals of the merged library code: hands out the object it contains. */
package unnamed;

/**
 * Hands out the object it contains.
 */
public interface ContainerHolder {

    Object get();
}
