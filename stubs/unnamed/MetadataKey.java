/** Stand-in: gRPC/OkHttp internals: the characters a call header name may hold: '-', '_', '.', digits and lowercase letters. */
package unnamed;

import java.util.BitSet;

/**
 * The characters a call header name may hold: '-', '_', '.', digits and lowercase letters.
 */
public final class MetadataKey {
    public static final BitSet validChars = new BitSet(127);

    static {
        validChars.set('-');
        validChars.set('_');
        validChars.set('.');
        validChars.set('0', '9' + 1);
        validChars.set('a', 'z' + 1);
    }

    private MetadataKey() {
    }
}
