/** Stand-in: internals of the merged library code: lazily hands out one value. */
package unnamed;

/**
 * Lazily hands out one value.
 */
public interface Lazy2 {

    Object get();
}
