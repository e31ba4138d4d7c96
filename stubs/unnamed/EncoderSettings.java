/** Stand-in: Firebase internals: settings handed with an Encoder to its callback; the callback does not keep them. */
package unnamed;

/**
 * Settings handed with an {@link Encoder} to its callback; the callback does not keep them.
 */
public final class EncoderSettings {
}
