/** Stand-in: gRPC/OkHttp internals: a message as it travels, checked by an EnvelopeCheck. */
package unnamed;

/**
 * A message as it travels, checked by an {@link EnvelopeCheck}.
 */
public class Envelope {
}
