package unnamed;

/**
 * Takes one value handed over by its source (a single-method consumer).
 */
public interface EventCallback {

    void accept(Object obj);
}
