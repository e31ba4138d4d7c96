package unnamed;

/**
 * Hands out one component.
 */
public interface ComponentSource {

    Object get();
}
