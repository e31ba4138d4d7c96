/*
 * Holds one shared map-entry default using string keys and string values.
 */
package unnamed;

import com.google.protobuf.WireFormat$FieldType;

public abstract class ProtoDefaults
{
    public static final MapEntryDefaults DEFAULT_STRING = new MapEntryDefaults(WireFormat$FieldType.STRING, WireFormat$FieldType.STRING, "");
}
