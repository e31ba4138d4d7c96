/** Stand-in: Firebase internals: the top-level value a registered encoder writes out. */
package unnamed;

/**
 * The top-level value a registered encoder writes out.
 */
public class EncodedPayload {
}
