/** Stand-in: merged library code internals: supplies one value, made or found on each call. */
package unnamed;

/**
 * Supplies one value, made or found on each call.
 */
public interface Supplier2 {
    Object get();
}
