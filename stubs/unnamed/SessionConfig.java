/** Stand-in: Firebase internals: marks the configuration of a session; it declares no members of its own. */
package unnamed;

/**
 * Marks the configuration of a session; it declares no members of its own.
 */
public interface SessionConfig {
}
