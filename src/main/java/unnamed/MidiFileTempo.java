/*
 * Builds a tempo map from MIDI tempo events so that ticks can be turned into times and the tempo
 * in force at a time can be found. Each tempo change is stored twice, keyed by its start tick and
 * by its start time, and both lookups take the floor entry, meaning the last change at or before
 * the key.
 */
package unnamed;

import com.un4seen.bass.BASSMIDI;

import java.util.Map;
import java.util.TreeMap;

public final class MidiFileTempo {

    public final TreeMap tickMap;

    public final TreeMap timeMap;

    public MidiFileTempo(float resolution, BASSMIDI.BASS_MIDI_EVENT[] events) {
        TreeMap tickMap = new TreeMap();
        this.tickMap = tickMap;
        TreeMap timeMap = new TreeMap();
        this.timeMap = timeMap;
        // tempo in effect before the first tempo event
        TempoChange begin = new TempoChange(0, 0L, resolution, 500000);
        tickMap.put(0, begin);
        timeMap.put(0L, begin);

        for (BASSMIDI.BASS_MIDI_EVENT e : events) {
            // Each event's start time comes from the change before it, so events are expected in
            // ascending tick order.
            long time = begin.timeAtTick(e.tick);
            TempoChange c = new TempoChange(e.tick, time, resolution, e.param);
            // A repeated tick or time replaces the earlier entry in that map.
            this.tickMap.put(e.tick, c);
            this.timeMap.put(time, c);
            begin = c;
        }
    }

    public final long timeAtTick(int tick) {
        Map.Entry entry = this.tickMap.floorEntry(tick);
        TempoChange change;
        // Only a negative tick has no floor entry, and it maps to time 0.
        if (entry == null) {
            change = null;
        } else {
            change = (TempoChange) entry.getValue();
        }

        return change == null ? 0L : change.timeAtTick(tick);
    }

    public final TempoChange tempoAtTime(long time) {
        Map.Entry entry = this.timeMap.floorEntry(time);

        // Returns null only for a time below 0, since time 0 always holds the starting change.
        return entry == null ? null : (TempoChange) entry.getValue();
    }

    @Override
    public final String toString() {
        return "MidiFileTempo{" + "tickMap=" + this.tickMap + '}';
    }
}
