/** Stand-in: internals of the merged library code: hands out one value on request. */
package unnamed;

/**
 * Hands out one value on request.
 */
public interface SampleSource {

    Object get();
}
