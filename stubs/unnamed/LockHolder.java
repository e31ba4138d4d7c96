/** Stand-in: internals of the merged library code: an object whose lock an update waits for before it is dispatched (see DispatchTask type 12). */
package unnamed;

/**
 * An object whose lock an update waits for before it is dispatched (see DispatchTask type 12).
 */
public final class LockHolder {
}
