package unnamed;

/**
 * Lazily hands out one value.
 */
public interface Lazy2 {

    Object get();
}
