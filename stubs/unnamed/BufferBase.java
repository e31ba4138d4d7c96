/** Stand-in: internals of the merged library code: a buffer of a fixed size with an optional limit (-1 when it has none). */
package unnamed;

/**
 * A buffer of a fixed size with an optional limit (-1 when it has none).
 */
public abstract class BufferBase {
    public BufferBase(int size, long limit) {
    }
}
