/** Stand-in: Firestore internals: makes document field values from plain values. */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes document field values from plain values.
 */
public final class ProtoFactory {
    public static final ProtoFactory INSTANCE = new ProtoFactory();

    /** The earliest and latest seconds a timestamp may hold: 0001-01-01 and 9999-12-31T23:59:59Z. */
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;

    private ProtoFactory() {
    }

    /** A list value holding a copy of the given elements. */
    public static Value encodeList(List list) {
        return new Value(new ArrayList(list));
    }

    /**
     * A timestamp of the given seconds and nanoseconds; throws IllegalArgumentException when the
     * nanoseconds are not in 0 to 999999999 or the seconds are out of the years 1 to 9999.
     */
    public static Timestamp createMessage(int nanos, long seconds) {
        if (nanos < 0 || nanos >= 1000000000) {
            throw new IllegalArgumentException("nanoseconds " + nanos);
        }
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS) {
            throw new IllegalArgumentException("seconds " + seconds);
        }
        return Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build();
    }
}
