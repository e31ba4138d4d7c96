/*
 * Builds one shared map-entry metadata instance with STRING as both key and value type, plus an
 * empty default.
 */
package unnamed;

import com.google.protobuf.WireFormat$FieldType;

public abstract class DefaultFieldTypes {
    public static final MapEntryMetadata stringDefault;

    static {
        WireFormat$FieldType fieldType = WireFormat$FieldType.STRING;
        stringDefault = new MapEntryMetadata(fieldType, fieldType, "");
    }
}
