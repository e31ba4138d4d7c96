package unnamed;

import java.util.Arrays;

/**
 * Callers must ensure a char is below 128 before indexing. For example, 'f' gives 15 and 'Z' gives
 * 35.
 */
public abstract class HexLookup {
    // Maps ASCII digits and letters to their value (0-35), -1 for anything else
    public static final byte[] values = new byte[128];
    static {
        Arrays.fill(values, (byte)-1);
        for(int i = 0; i < 10; ++i) {
            values['0' + i] = (byte)i;
        }
        for(int i = 0; i < 26; ++i) {
            values['A' + i] = (byte)(10 + i);
            values['a' + i] = (byte)(10 + i);
        }
    }
}
