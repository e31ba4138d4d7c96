/** Stand-in: merged library code internals: hands out one value on request. */
package unnamed;

/**
 * Hands out one value on request.
 */
public interface SampleSource {

    Object get();
}
