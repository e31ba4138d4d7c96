package unnamed;

/** Tells whether its owner is active. */
public interface ActiveSource {
    boolean isActive();
}
