/** Stand-in: protobuf internals: decodes one UTF-8 sequence of two, three or four bytes into chars[index] (four bytes give a surrogate pair at index and index + 1). */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Decodes one UTF-8 sequence of two, three or four bytes into chars[index] (four bytes give a
 * surrogate pair at index and index + 1). A malformed sequence throws.
 */
public final class Utf8Bytes {
    private Utf8Bytes() {
    }

    private static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }

    private static int trailingByteValue(byte b) {
        return b & 0x3F;
    }

    private static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("malformed UTF-8");
    }

    public static void decodeTwoBytes(byte byte1, byte byte2, char[] chars, int index) throws InvalidProtocolBufferException {
        // Lead bytes 0xC0 and 0xC1 would give overlong encodings.
        if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
            throw invalidUtf8();
        }
        chars[index] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
    }

    public static void decodeThreeBytes(byte byte1, byte byte2, byte byte3, char[] chars, int index) throws InvalidProtocolBufferException {
        if (isNotTrailingByte(byte2)
                // overlong
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                // surrogate
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isNotTrailingByte(byte3)) {
            throw invalidUtf8();
        }
        chars[index] = (char) (((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
    }

    public static void decodeFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int index) throws InvalidProtocolBufferException {
        if (isNotTrailingByte(byte2)
                // Checks that the lead byte and byte2 give a code point in U+10000..U+10FFFF.
                || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                || isNotTrailingByte(byte3)
                || isNotTrailingByte(byte4)) {
            throw invalidUtf8();
        }
        int codepoint = ((byte1 & 0x07) << 18) | (trailingByteValue(byte2) << 12) | (trailingByteValue(byte3) << 6) | trailingByteValue(byte4);
        chars[index] = Character.highSurrogate(codepoint);
        chars[index + 1] = Character.lowSurrogate(codepoint);
    }
}
