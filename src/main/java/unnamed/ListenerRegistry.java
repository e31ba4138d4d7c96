package unnamed;

/**
 * Something listeners register with.
 */
public interface ListenerRegistry {
}
