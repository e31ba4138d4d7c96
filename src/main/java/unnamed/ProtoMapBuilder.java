/*
 * Adds a non-null key and value to the message's mutable map entries, calling copyOnWrite first
 * before writing to the instance.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMapBuilder extends ProtoBase {
    public final void putEntry(MapValue value, String key) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        copyOnWrite();
        MapMessage.mutableEntries((MapMessage) this.instance).put(key, value);
    }

    public ProtoMapBuilder(com.google.protobuf.j builder) {
        super(builder);
    }
}
