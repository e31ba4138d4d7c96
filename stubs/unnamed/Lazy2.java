/** Stand-in: merged library code internals: lazily hands out one value. */
package unnamed;

/**
 * Lazily hands out one value.
 */
public interface Lazy2 {

    Object get();
}
