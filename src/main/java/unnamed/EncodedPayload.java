package unnamed;

/**
 * The top-level value a registered encoder writes out.
 */
public class EncodedPayload {
}
