/** Stand-in: internals of the merged library code: provides a value that is made on the first call and kept. */
package unnamed;

/**
 * Provides a value that is made on the first call and kept.
 */
public interface LazyProvider {
    Object get();
}
