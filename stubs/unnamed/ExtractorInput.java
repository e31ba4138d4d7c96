/** Stand-in: ExoPlayer (media3) internals: a stream of bytes an extractor reads from, with a peek position that may run ahead of the read position. */
package unnamed;

/**
 * A stream of bytes an extractor reads from, with a peek position that may run ahead of the read
 * position. Positions and the length are counted in bytes from the start of the input; a length
 * that is not known is reported as -1.
 */
public interface ExtractorInput {

    /** Reads up to length bytes into target at offset; returns how many, or -1 at the end. */
    int read(byte[] target, int offset, int length);

    /** Reads exactly length bytes; returns false only when allowEof and the input ended first. */
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEof);

    void readFully(byte[] target, int offset, int length);

    /** Skips up to length bytes; returns how many, or -1 at the end. */
    int skip(int length);

    void skipFully(int length);

    /** Peeks up to length bytes from the peek position without moving the read position. */
    int peek(byte[] target, int offset, int length);

    boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEof);

    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
