/*
 * Holds a schema, an info string and objects, decoding an int flags value from the info string's
 * leading characters.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifz;

public final class MessageInfo {
    public final int flags;
    public final zzifz schema;
    public final String info;
    public final Object[] objects;

    public MessageInfo(zzifz schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        char c = info.charAt(0);
        // A first char below 0xD800 is the whole value; otherwise 0xE001 then 0x0002 gives 1 | 2
        // << 13 = 16385.
        if (c < '\ud800') {
            this.flags = c;
        } else {
            // Valore codificato su più caratteri, 13 bit per carattere
            int i = c & 8191;
            int j = 1;
            int k;

            for(k = 13; (c = info.charAt(j++)) >= '\ud800'; k += 13) {
                i |= (c & 8191) << k;
            }

            this.flags = i | c << k;
        }
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 0 wins: flags 5 gives 1, flags 4 gives 3, flags 0 gives 2.
        return (flags & 1) != 0
                ? 1
                : (flags & 4) == 4
                ? 3
                : 2;
    }
}
