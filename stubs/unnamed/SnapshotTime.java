/** Stand-in: Firestore internals: a read time of the document store: seconds and nanoseconds. */
package unnamed;

/**
 * A read time of the document store: seconds and nanoseconds.
 */
public class SnapshotTime implements Comparable<SnapshotTime> {
    public static final SnapshotTime NONE = new SnapshotTime(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotTime(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotTime other) {
        return timestamp.compareTo(other.timestamp);
    }

    /** Seconds and nanoseconds since the epoch. */
    public static class Timestamp implements Comparable<Timestamp> {
        public final long seconds;
        public final int nanos;

        public Timestamp(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }

        @Override
        public int compareTo(Timestamp other) {
            int c = Long.compare(seconds, other.seconds);
            return c != 0 ? c : Integer.compare(nanos, other.nanos);
        }
    }
}
