package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loop range and position markers of a song, in microseconds. A start or end of -1 is unset.
 */
public final class LoopMarkers {

    /**
     * No range, no markers, loop off: the state of a song without saved markers.
     */
    public static final LoopMarkers DEFAULT = new LoopMarkers();

    public long start = -1L;

    public long end = -1L;

    /**
     * True when playback loops on the range.
     */
    public boolean enabled;

    /**
     * Marker positions, in the order they were set.
     */
    public final List<Long> markers = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LoopMarkers))
            return false;
        LoopMarkers other = (LoopMarkers) o;
        return start == other.start && end == other.end && enabled == other.enabled && markers.equals(other.markers);
    }

    @Override
    public int hashCode() {
        return ((Long.hashCode(start) * 31 + Long.hashCode(end)) * 31 + (enabled ? 1 : 0)) * 31 + markers.hashCode();
    }

    @Override
    public String toString() {
        return "LoopMarkers{start=" + start + ", end=" + end + ", enabled=" + enabled + ", markers=" + markers + "}";
    }
}
