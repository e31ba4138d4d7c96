package unnamed;

/**
 * The player whose events a PlayerListener receives.
 */
public interface PlayerHandle {
}
