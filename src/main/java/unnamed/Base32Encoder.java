package unnamed;

/**
 * Small value holder whose kind selects its use. Kind 1: a Base32 text encoder (RFC 4648 alphabet,
 * no padding), used for file names. Kind 5: the limits of an HTTP request, maxSize the most bytes
 * accepted.
 */
public final class Base32Encoder {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

    public final int kind;

    /**
     * Kind 5: the most bytes a response may hold.
     */
    public final int maxSize;

    public Base32Encoder(byte flags, int kind) {
        this.kind = kind;
        this.maxSize = 0;
    }

    public Base32Encoder(int maxSize, int kind, byte flags) {
        this.kind = kind;
        this.maxSize = maxSize;
    }

    /**
     * bytes in Base32 text, 8 characters for each 5 bytes, without padding.
     */
    public String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder((bytes.length * 8 + 4) / 5);
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 5) {
                sb.append(ALPHABET[(buffer >> (bits - 5)) & 31]);
                bits -= 5;
            }
        }
        if (bits > 0)
            sb.append(ALPHABET[(buffer << (5 - bits)) & 31]);
        return sb.toString();
    }
}
