package unnamed;

/**
 * Audio settings a player's audio attributes are made for.
 */
public class AudioConfig {
}
