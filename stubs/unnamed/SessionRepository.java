/** Stand-in: Firebase internals: marks where sessions are kept; it declares no members of its own. */
package unnamed;

/**
 * Marks where sessions are kept; it declares no members of its own.
 */
public interface SessionRepository {
}
