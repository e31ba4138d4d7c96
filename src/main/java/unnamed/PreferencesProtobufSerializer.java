/*
 * Hands a preferences protobuf default instance to a21 and adds nothing else.
 */
package unnamed;

public final class PreferencesProtobufSerializer extends a21 {
    public PreferencesProtobufSerializer(androidx.datastore.preferences.protobuf.f defaultInstance) {
        super(defaultInstance);
    }
}
