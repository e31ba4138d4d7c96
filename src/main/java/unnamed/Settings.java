package unnamed;

/**
 * The audio attributes output is played with.
 */
public interface Settings {
}
