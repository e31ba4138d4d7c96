package unnamed;

/** @noinspection WeakerAccess*/
public abstract class BufferUtils {

    public static final byte[] HEX_DIGITS;

    // Reads the line ending at the given newline index, dropping a preceding '\r', and consumes the terminator
    public static final String readLine(ByteSink sink, long newlineIndex) {
        // A newline at index 0 is an empty line, and this check keeps the '\r' probe from reading
        // index -1.
        if (newlineIndex > 0L) {
            long lineEnd = newlineIndex - 1L;
            // For "ab\r\n", newlineIndex is 3: two bytes are read as "ab", then skip(2) consumes
            // "\r\n".
            if (sink.getByte(lineEnd) == 13) {
                String line = sink.readString(lineEnd, TextCharsets.DEFAULT);
                sink.skip(2L);
                return line;
            }
        }
        String line = sink.readString(newlineIndex, TextCharsets.DEFAULT);
        sink.skip(1L);
        return line;
    }
    static {
        // Lowercase, so the index is the nibble value: 10 maps to 'a'.
        byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);
        HEX_DIGITS = bytes;
    }
}
