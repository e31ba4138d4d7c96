package unnamed;

/**
 * Supplies a value.
 */
public interface ValueProvider {
  /** Gets the value. */
  Object get();
}
