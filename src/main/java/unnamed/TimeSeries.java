package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values by the tick they start at. valueAt gives the value in effect at a tick: the one at the
 * greatest tick not after it, or the default before the first.
 */
public final class TimeSeries {
    /**
     * A value that knows its start tick
     */
    public interface Timed {
        int startTick();
    }

    public final TreeMap<Integer, Object> entries = new TreeMap<>();
    public final Object defaultValue;

    public TimeSeries(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public TimeSeries(List values, Object defaultValue) {
        this(defaultValue);
        for (Object v : values)
            entries.put(((Timed) v).startTick(), v);
    }

    public TimeSeries(Object[] values, Object defaultValue) {
        this(defaultValue);
        for (Object v : values)
            entries.put(((Timed) v).startTick(), v);
    }

    public final Object valueAt(int tick) {
        Map.Entry<Integer, Object> e = entries.floorEntry(tick);
        return e != null ? e.getValue() : defaultValue;
    }

    @Override
    public final String toString() {
        return "TimeSeries{" + entries + ", default=" + defaultValue + "}";
    }
}
