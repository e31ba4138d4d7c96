/*
 * Decodes typed values from a byte reader into Java objects. readValue switches on a type code and
 * returns a Double, Boolean, String, HashMap, ArrayList or Date. The object, ECMA-array and
 * strict-array cases call readValue again for each element, so nested containers decode
 * depth-first. readString supplies both map keys and string values. Unknown codes give null, and
 * the container cases drop null values instead of storing them.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder2 extends BaseValue {
    public long baseTime;
    public long[] timestamps;
    public long[] sampleSizes;

    public AmfDecoder2(Object val) {
        super(val);
    }

    public static Serializable readValue(int type, zzeu in) {
        switch (type) {
            // The 64-bit value from the reader is used as raw IEEE 754 bits, not as a numeric
            // long.
            case 0: return Double.valueOf(Double.longBitsToDouble(in.d()));
            case 1: return Boolean.valueOf(in.L() == 1);
            case 2: return readString(in);
            case 3: {
                HashMap map = new HashMap();
                // Entries are key, then type code, then value; the loop stops when a type code of
                // 9 follows a key, and that key is discarded.
                while (true) {
                    String key = readString(in);
                    int elemType = in.L();
                    if (elemType == 9) break;
                    Serializable value = readValue(elemType, in);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
                return map;
            }
            case 8: { // ECMAArray to map
                return readStringMap(in);
            }
            case 10: {
                // Unlike case 3, the element count is read up front, so no end marker is expected.
                int count = in.h();
                ArrayList list = new ArrayList();
                for (int i = 0; i < count; i++) {
                    Serializable value = readValue(in.L(), in);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            case 11: {
                // The millisecond count is stored as a double and truncated toward zero by the
                // cast to long.
                Date date = new Date((long) Double.longBitsToDouble(in.d()));
                // Passes 2 (1 << 1) to in.H, the same call readString uses to step past bytes, so
                // the two bytes after the date value are skipped.
                in.H((int) (1 << ((byte) 1)));
                return date;
            }
            default: return null;
        }
    }

    public static HashMap readStringMap(zzeu in) {
        int count = in.h();
        HashMap map = new HashMap();
        for (int i = 0; i < count; i++) {
            String key = readString(in);
            Serializable value = readValue(in.L(), in);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static String readString(zzeu in) {
        // The string length comes first; the current offset in.b is saved before in.H moves past
        // the string bytes, so the String is built from the saved start in the backing array in.a.
        int length = in.M();
        int pos = in.b;
        in.H(length);
        // Uses the platform default charset for the bytes.
        return new String(in.a, pos, (int) (long) length);
    }
}
