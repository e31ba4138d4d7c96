package unnamed;

/**
 * The set of player events that happened in one step.
 */
public final class PlayerEventSet {
}
