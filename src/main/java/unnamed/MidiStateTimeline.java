/*
 * Builds, for each channel, a tick-ordered map of ProgramEntry objects. The constructor first
 * indexes the primary and secondary events per channel by tick. It then looks up, for each event
 * in events, the latest indexed values at or before its tick. Every event's chan must be below
 * channelCount, or the array index fails.
 */
package unnamed;

import com.un4seen.bass.BASSMIDI;

import java.util.Map;
import java.util.TreeMap;

public final class MidiStateTimeline {
    public MidiStateTimeline(int channelCount, BASSMIDI.BASS_MIDI_EVENT[] primaryEvents,
            BASSMIDI.BASS_MIDI_EVENT[] secondaryEvents, BASSMIDI.BASS_MIDI_EVENT[] events) {
        TreeMap[] secondaryValues = new TreeMap[channelCount];
        TreeMap[] primaryValues = new TreeMap[channelCount];
        this.channelStates = new TreeMap[channelCount];

        for (int channel = 0; channel < channelCount; ++channel) {
            secondaryValues[channel] = new TreeMap<>();
            primaryValues[channel] = new TreeMap<>();
            this.channelStates[channel] = new TreeMap<>();
        }

        for (BASSMIDI.BASS_MIDI_EVENT event : primaryEvents) {
            // A later event at the same tick replaces an earlier one, and param is truncated to a
            // byte.
            primaryValues[event.chan].put(event.tick, (byte) event.param);
        }

        for (BASSMIDI.BASS_MIDI_EVENT event : secondaryEvents) {
            secondaryValues[event.chan].put(event.tick, (byte) event.param);
        }

        // Each event is stored with the primary and secondary values in effect at its tick
        for (BASSMIDI.BASS_MIDI_EVENT event : events) {
            // Example: with primary values 5 at tick 0 and 7 at tick 100, an event at tick 50 gets
            // 5. An event before any primary value gets 0.
            Map.Entry primary = primaryValues[event.chan].floorEntry(event.tick);
            Map.Entry secondary = secondaryValues[event.chan].floorEntry(event.tick);
            // Two events on one channel at the same tick leave only the later entry.
            this.channelStates[event.chan].put(event.tick, new ProgramEntry(event.tick,
                    primary != null ? ((Byte) primary.getValue()).byteValue() : (byte) 0,
                    secondary != null ? ((Byte) secondary.getValue()).byteValue() : (byte) 0,
                    (byte) event.param));
        }
    }

    public final TreeMap[] channelStates;
}
