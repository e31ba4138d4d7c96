/** Stand-in: internals of the merged library code: supplies one value, made or found on each call. */
package unnamed;

/**
 * Supplies one value, made or found on each call.
 */
public interface Supplier2 {
    Object get();
}
