/*
 * Holds protocol-buffer field values in a SmallSortedMap2 and writes single values in protobuf
 * wire format. writeElement emits a tag and then encodes the value according to its
 * WireFormat$FieldType. makeImmutable freezes nested messages and then the map, setting the
 * immutable flag only when the whole freeze succeeds. The static initializer builds one discarded
 * instance through the int constructor, which freezes an empty map at creation.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat$FieldType;

import java.util.Collections;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int EMPTY;
    public boolean immutable;
    public final SmallSortedMap2 fields;

    static {
        EMPTY = 0;
        new FieldSet(0);
    }

    /**
     * Builds an already frozen empty set. The second makeImmutable call returns at once because
     * the first one set immutable.
     */
    public FieldSet(int unused) {
        SmallSortedMap2 map = new SmallSortedMap2(0);
        this.fields = map;
        makeImmutable();
        makeImmutable();
    }

    public FieldSet() {
        this.fields = new SmallSortedMap2(16);
    }

    /**
     * A group is written as a start tag with wire type 3, then the message body, then an end tag
     * with wire type 4. Every other type writes one tag using fieldType.b() and then branches on
     * the enum ordinal.
     */
    public static void writeElement(com.google.protobuf.i coded, WireFormat$FieldType fieldType, int fieldNumber, Object object) throws IOException {
        if (fieldType == WireFormat$FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) object;
            coded.w(fieldNumber, 3);
            ((com.google.protobuf.j) message).t(coded);
            coded.w(fieldNumber, 4);
            return;
        }
        coded.w(fieldNumber, fieldType.b());
        switch (fieldType.ordinal()) {
            case 0:
                coded.o(Double.doubleToRawLongBits(((Double) object).doubleValue()));
                return;
            case 1:
                coded.m(Float.floatToRawIntBits(((Float) object).floatValue()));
                return;
            case 2:
                coded.A(((Long) object).longValue());
                return;
            case 3:
                coded.A(((Long) object).longValue());
                return;
            case 4:
                coded.q(((Integer) object).intValue());
                return;
            case 5:
                coded.o(((Long) object).longValue());
                return;
            case 6:
                coded.m(((Integer) object).intValue());
                return;
            case 7:
                // A boolean becomes a single byte: 1 for true, 0 for false.
                coded.g(((Boolean) object).booleanValue() ? (byte) 1 : 0);
                return;
            case 9:
                ((com.google.protobuf.j) (ProtoMessage) object).t(coded);
                return;
            case 10:
                coded.t((ProtoMessage) object);
                return;
            case 8:
                // This case accepts either a ByteString or a String; any other object fails the
                // String cast.
                if (object instanceof ByteString) {
                    coded.k((ByteString) object);
                    return;
                } else {
                    coded.v((String) object);
                    return;
                }
            case 11:
                // Accepts a ByteString or a raw byte array, and the array is written with its full
                // length.
                if (object instanceof ByteString) {
                    coded.k((ByteString) object);
                    return;
                } else {
                    byte[] bytes = (byte[]) object;
                    coded.i(bytes, bytes.length);
                    return;
                }
            case 12:
                coded.y(((Integer) object).intValue());
                return;
            case 13:
                // An enum value may be a ProtoEnum, written by its getNumber, or a plain Integer.
                if (object instanceof ProtoEnum) {
                    coded.q(((ProtoEnum) object).getNumber());
                    return;
                } else {
                    coded.q(((Integer) object).intValue());
                    return;
                }
            case 14:
                coded.m(((Integer) object).intValue());
                return;
            case 15:
                coded.o(((Long) object).longValue());
                return;
            case 16:
                int intValue = ((Integer) object).intValue();
                // ZigZag mapping keeps small negative numbers small: 1 becomes 2, -1 becomes (-2)
                // ^ (-1) = 1, and -2 becomes 3. The 64-bit case below uses a 63-bit shift.
                coded.y((intValue << 1) ^ (intValue >> 31));
                return;
            case 17:
                long longValue = ((Long) object).longValue();
                coded.A((longValue << 1) ^ (longValue >> 63));
                return;
        }
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        int i = 0;
        SmallSortedMap2 smallSortedMap;
        while (true) {
            smallSortedMap = this.fields;
            if (i >= smallSortedMap.entries.size()) {
                break;
            }
            Map.Entry entry = smallSortedMap.entryAt(i);
            // Only nested message values among the array entries are frozen here, through their
            // registered schema, before the map itself.
            if (entry.getValue() instanceof com.google.protobuf.j) {
                com.google.protobuf.j value = (com.google.protobuf.j) entry.getValue();
                SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                value.l();
            }
            i++;
        }
        // A map that still holds any array or overflow entry triggers ProtoErrors.reject() and an
        // early return, which leaves both immutable flags false. Only an empty map reaches the
        // freeze below.
        if (!smallSortedMap.immutable) {
            if (smallSortedMap.entries.size() > 0) {
                ProtoErrors.reject();
                return;
            }
            Iterator iterator = smallSortedMap.overflowEntries().iterator();
            if (iterator.hasNext()) {
                ProtoErrors.reject();
                return;
            }
        }
        if (!smallSortedMap.immutable) {
            // Overflow maps are replaced by unmodifiable views, or by the empty map when empty, so
            // later puts through them throw UnsupportedOperationException.
            smallSortedMap.overflow = smallSortedMap.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.overflow);
            smallSortedMap.overflowDescending = smallSortedMap.overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.overflowDescending);
            smallSortedMap.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // An empty source yields a fresh, mutable, empty FieldSet. For a non-empty source, only
        // the first entry is examined: a null key ends in throw null, which raises
        // NullPointerException, and any other key calls ProtoErrors.reject() and returns null.
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap2 smallSortedMap = this.fields;
        if (smallSortedMap.entries.size() <= 0) {
            Iterator iterator = smallSortedMap.overflowEntries().iterator();
            if (!iterator.hasNext()) {
                return fieldSet;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            ProtoErrors.reject();
            return null;
        }
        Map.Entry entry = smallSortedMap.entryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        ProtoErrors.reject();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Equality depends only on the field maps, so a frozen set and a mutable set with the same
        // entries are equal.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
