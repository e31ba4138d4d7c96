/** Stand-in: internals of the merged library code: copies a range of a byte array. */
package unnamed;

/**
 * Copies a range of a byte array.
 */
public interface ByteRangeCopier {

    /** Returns a new array holding length bytes of bytes from offset. */
    byte[] copyRange(byte[] bytes, int offset, int length);
}
