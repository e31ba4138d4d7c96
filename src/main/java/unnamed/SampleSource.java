package unnamed;

/**
 * Hands out one value on request.
 */
public interface SampleSource {

    Object get();
}
