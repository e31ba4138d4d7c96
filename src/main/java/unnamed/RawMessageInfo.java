/*
 * Holds a message's default instance, encoded info string and object table, and decodes a flags
 * int from the string's leading chars once, at construction. getSyntax reads that int: bit 1 set
 * means PROTO2, otherwise bit 4 set means EDITIONS, and anything else means PROTO3.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final int flags;
    public final Object[] objects;
    public final String encodedInfo;

    public RawMessageInfo(androidx.datastore.preferences.protobuf.f defaultInstance, String encodedInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // encodedInfo must not be empty, or charAt throws.
        char firstChar = encodedInfo.charAt(0);
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        // Flags wider than one char are spread over several chars, 13 bits each.
        int i = firstChar & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char nextChar = encodedInfo.charAt(i3);
            // A char below 0xD800 ends the value. For example, 0xD801 followed by 2 gives 0x1801 |
            // (2 << 13) = 6145 + 16384 = 22529.
            if (nextChar < 55296) {
                this.flags = i | (nextChar << i2);
                return;
            } else {
                i |= (nextChar & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    public final ProtoSyntax getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
