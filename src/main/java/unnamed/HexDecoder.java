/*
 * Lookup table from ASCII code to digit value: '0' to '9' give 0 to 9, letters in either case give
 * 10 to 35, and every other code below 128 gives -1.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecoder {
    public static final byte[] HEX_VALUES = new byte[128];

    static {
        Arrays.fill(HEX_VALUES, (byte) -1);
        for (int i = 0; i < 10; i++) {
            HEX_VALUES[i + 48] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            HEX_VALUES[i + 65] = (byte) (i + 10);
            HEX_VALUES[i + 97] = (byte) (i + 10);
        }
    }
}
