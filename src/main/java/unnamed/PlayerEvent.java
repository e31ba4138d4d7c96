package unnamed;

/**
 * Something that happened in the player, told to its observers.
 */
public abstract class PlayerEvent {
}
