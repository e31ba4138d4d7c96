/** Stand-in: gRPC/OkHttp internals: the headers of a call: names and values as ASCII bytes, in the order they came. */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The headers of a call: names and values as ASCII bytes, in the order they came.
 */
public final class SubchannelEvent {
    /** The marshaller of plain string values. */
    public static final HeaderKey stringMarshaller = new HeaderKey();

    public int size;
    public final List<byte[]> names = new ArrayList<>();
    public final List<byte[]> values = new ArrayList<>();

    /** The name of the header at index, as bytes. */
    public byte[] nameBytes(int index) {
        return names.get(index);
    }

    /** The last value of the header the key names, parsed by its marshaller; null when absent. */
    public Object get(HeaderRequest key) {
        byte[] name = key.name.getBytes(StandardCharsets.US_ASCII);
        for (int i = size - 1; i >= 0; i--) {
            if (java.util.Arrays.equals(name, names.get(i))) {
                return key.marshaller.parse(values.get(i));
            }
        }
        return null;
    }
}
