package unnamed;

/**
 * Marks the configuration of a session; it declares no members of its own.
 */
public interface SessionConfig {
}
