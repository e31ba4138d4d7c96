/** Stand-in: internals of the merged library code: the decoding mode a ByteReader was built with: 1, or 0 for every other type. */
package unnamed;

/** The decoding mode a ByteReader was built with: 1, or 0 for every other type. */
public final class ReadHelper {
    public ReadHelper(int kind) {
    }
}
