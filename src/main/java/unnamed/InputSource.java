package unnamed;

/**
 * The control an input came from.
 */
public interface InputSource {
}
