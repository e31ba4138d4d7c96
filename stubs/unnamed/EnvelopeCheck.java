/** Stand-in: gRPC/OkHttp internals: checks an Envelope and tells how large it is expected to be. */
package unnamed;

/**
 * Checks an {@link Envelope} and tells how large it is expected to be.
 */
public interface EnvelopeCheck {

    boolean isValid(Object envelope);

    int getSizeHint(Object envelope);
}
