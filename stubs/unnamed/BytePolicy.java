/** Stand-in: Kotlin/kotlinx internals: a key that carries one byte value and a kind. */
package unnamed;

/**
 * A key that carries one byte value and a kind.
 */
public class BytePolicy implements Key {
    public final byte value;

    public BytePolicy(byte value, int kind) {
        this.value = value;
    }
}
