/*
 * Passes byte arrays to the subclass's emit, optionally removing stuffing bytes first. write
 * checks the stripPadding flag and the count from ByteArrayUtil2.countSequences; when both allow
 * it, the bytes are copied into a shorter array that leaves out the matched zero bytes, and that
 * array is emitted instead. Equality and hash code depend only on the runtime class and the
 * stripPadding flag.
 */
package unnamed;

public abstract class ByteOutputFilter {
    public ByteOutputFilter(boolean stripPadding) {
        this.stripPadding = stripPadding;
    }

    // Drops the 0x00 that follows a 0xFF when the byte after it is 0x00 or has its top three bits set
    public final void write(byte[] byteArray) {
        if (this.stripPadding && ByteArrayUtil2.countSequences(byteArray) > 0) {
            int removedCount = ByteArrayUtil2.countSequences(byteArray);
            if (removedCount != 0) {
                // The copy is shorter by the counted number of sequences, so the loop and the
                // final copy must skip exactly that many zero bytes to fill it.
                byte[] result = new byte[byteArray.length - removedCount];
                int resultIndex = 0;
                int sourceIndex = resultIndex;

                // The loop stops one slot early, and the last slot is filled after the loop from
                // the source position it reached.
                while (resultIndex < result.length - 1) {
                    result[resultIndex] = byteArray[sourceIndex];
                    if (byteArray[sourceIndex] == -1 && byteArray[sourceIndex + 1] == 0) {
                        byte next = byteArray[sourceIndex + 2];
                        // -32 is 0xE0 as a signed byte, so this tests the top three bits: for FF
                        // 00 E1 the 00 is skipped, while for FF 00 41 it is kept.
                        if ((next & -32) == -32 || next == 0) {
                            ++sourceIndex;
                        }
                    }

                    ++sourceIndex;
                    ++resultIndex;
                }

                result[result.length - 1] = byteArray[sourceIndex];
                byteArray = result;
            }

            this.emit(byteArray);
            return;
        }

        this.emit(byteArray);
    }

    public abstract void emit(byte[] data);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            ByteOutputFilter filter = (ByteOutputFilter)other;
            return this.stripPadding == filter.stripPadding;
        }
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return 31 + (this.stripPadding ? 1231 : 1237);
    }

    public final boolean stripPadding;
}
