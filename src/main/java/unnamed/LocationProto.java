/*
 * Protobuf-lite message with two double fields, latitude_ and longitude_. The runtime drives it
 * through g, which maps each MethodToInvoke ordinal to initialization state, schema info, a new
 * instance, a builder, the default instance or a lazily built parser. A single DEFAULT_INSTANCE is
 * registered at class load and backs getDefaultInstance and newBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class LocationProto extends com.google.protobuf.GeneratedMessageLite {
    public static final int LATITUDE_FIELD_NUMBER = 1;
    private static final LocationProto DEFAULT_INSTANCE = new LocationProto();
    public static final int LONGITUDE_FIELD_NUMBER = 2;

    private static volatile ta2 PARSER;
    private double latitude_;
    private double longitude_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(LocationProto.class, DEFAULT_INSTANCE);
    }

    /**
     * -90.0 is the lowest valid latitude in degrees.
     */
    public static void setDefaultLatitude(LocationProto message) {
        message.latitude_ = -90.0;
    }

    /**
     * -180.0 is the lowest valid longitude in degrees.
     */
    public static void setDefaultLongitude(LocationProto message) {
        message.longitude_ = -180.0;
    }

    public static LocationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoWrapper newBuilder() {
        return (ProtoWrapper) DEFAULT_INSTANCE.f();
    }


    @Override
    public final Object g(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Byte 1 reports the message as always initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Schema info naming the two backing fields in field-number order.
                return new vj2(DEFAULT_INSTANCE, "", new Object[]{"latitude_", "longitude_"});
            case 3:
                return new LocationProto();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls still
                // build a single parser.
                ta2 parser = PARSER;
                if (parser == null) {
                    synchronized (LocationProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoBackedMessage(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal goes to UriErrors.fail().
                UriErrors.fail();
        }
        return null;
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }
}
