package unnamed;

/**
 * Marks where sessions are kept; it declares no members of its own.
 */
public interface SessionRepository {
}
