/*
 * Picks buffer size 512 for kind 2 and 1024 for any other kind, always passing a limit of -1.
 */
package unnamed;

public final class BitSetBuffer extends BufferBase {

    public BitSetBuffer(int kind) {
        super(kind == 2 ? 512 : 1024, -1);
    }

    public BitSetBuffer(int size, long limit) {
        super(size, limit);
    }
}
