package unnamed;

/**
 * A message as it travels, checked by an {@link EnvelopeCheck}.
 */
public class Envelope {
}
