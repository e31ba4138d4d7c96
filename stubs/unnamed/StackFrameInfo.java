/** Stand-in: Firebase internals: one frame of a crash report's stack: address, symbol, file, offset and importance. */
package unnamed;

/** One frame of a crash report's stack: address, symbol, file, offset and importance. */
public final class StackFrameInfo {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrameInfo(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
