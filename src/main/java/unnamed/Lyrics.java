package unnamed;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;
import it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType;
import it.selvitia.midi.play1.Lyrics$LyricsSource;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lyrics of a song: the text, line and section events of each track, by position (ticks for MIDI
 * lyrics, milliseconds for the others), and the song information that came with them. The main
 * track is the one with the most text events.
 */
public class Lyrics {

    public final Lyrics$LyricsSource source;

    /**
     * Song information by type; the first entry of a type wins.
     */
    public final LinkedHashMap<Lyrics$LyricsAttribute$AttributeType, LyricsAttributeEntry> attributes = new LinkedHashMap<>();

    /**
     * Events of each track, in position order.
     */
    public final TreeMap<Integer, List<LyricsEvent>> eventsByTrack = new TreeMap<>();

    /**
     * Events of the main track by position.
     */
    public final TreeMap<Integer, List<LyricsEvent>> eventsByTime = new TreeMap<>();

    /**
     * Number of text events of the main track.
     */
    public final int lyricsCount;

    /**
     * Number of chord events of the main track.
     */
    public final int chordsCount;

    /**
     * Track shown, or -1 when there are no text events.
     */
    public final int mainTrack;

    public Lyrics(Lyrics$LyricsSource source, List<LyricsAttributeEntry> attributes, TreeMap<Integer, ? extends List<LyricsEvent>> eventsByTrack) {
        this.source = source;
        if (attributes != null) {
            for (LyricsAttributeEntry attribute : attributes) {
                if (!this.attributes.containsKey(attribute.type))
                    this.attributes.put(attribute.type, attribute);
            }
        }

        int bestTrack = -1;
        int bestCount = 0;
        if (eventsByTrack != null) {
            for (Map.Entry<Integer, ? extends List<LyricsEvent>> entry : eventsByTrack.entrySet()) {
                this.eventsByTrack.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                int count = countEvents(entry.getValue(), Lyrics$LyricsEvent$EventType.TEXT_EVENT);
                if (count > bestCount) {
                    bestCount = count;
                    bestTrack = entry.getKey();
                }
            }
        }
        mainTrack = bestTrack;

        List<LyricsEvent> mainEvents = bestTrack != -1 ? this.eventsByTrack.get(bestTrack) : new ArrayList<LyricsEvent>();
        for (LyricsEvent event : mainEvents) {
            List<LyricsEvent> atTime = eventsByTime.get(event.ticks);
            if (atTime == null) {
                atTime = new ArrayList<>();
                eventsByTime.put(event.ticks, atTime);
            }
            atTime.add(event);
        }
        lyricsCount = bestCount;
        chordsCount = countEvents(mainEvents, Lyrics$LyricsEvent$EventType.CHORD_EVENT);
    }

    private static int countEvents(List<LyricsEvent> events, Lyrics$LyricsEvent$EventType type) {
        int count = 0;
        for (LyricsEvent event : events) {
            if (event.eventType == type)
                count++;
        }
        return count;
    }

    public final int getMainTrack() {
        return mainTrack;
    }

    public boolean isEmpty() {
        return lyricsCount == 0;
    }

    /**
     * Name of the charset the lyrics name for themselves, or null.
     */
    public final String getCharsetName() {
        LyricsAttributeEntry charset = attributes.get(Lyrics$LyricsAttribute$AttributeType.TEXT_CHARSET_ATTRIBUTE);
        if (charset == null || charset.value == null)
            return null;
        return new String(charset.value, StandardCharsets.US_ASCII).trim();
    }

    /**
     * Step number reached at each position: the count of text events of the main track up to and
     * including that position.
     */
    public final TreeMap<Integer, Integer> getTimeline() {
        TreeMap<Integer, Integer> timeline = new TreeMap<>();
        int step = 0;
        for (Map.Entry<Integer, List<LyricsEvent>> entry : eventsByTime.entrySet()) {
            step += countEvents(entry.getValue(), Lyrics$LyricsEvent$EventType.TEXT_EVENT);
            timeline.put(entry.getKey(), step);
        }
        return timeline;
    }

    /**
     * Track whose text is shown, or null when there is none.
     */
    public Integer getCurrentOffset() {
        return mainTrack == -1 ? null : Integer.valueOf(mainTrack);
    }

    /**
     * Whole text of a track, as raw bytes: a new line at each line end, an empty line at each
     * section end. Null when the track has no events.
     */
    public byte[] getText(int track) {
        List<LyricsEvent> events = eventsByTrack.get(track);
        if (events == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (LyricsEvent event : events) {
            if (event.eventType == Lyrics$LyricsEvent$EventType.TEXT_EVENT) {
                if (event.text != null)
                    out.write(event.text, 0, event.text.length);
            } else if (event.eventType == Lyrics$LyricsEvent$EventType.END_OF_LINE_EVENT)
                out.write('\n');
            else if (event.eventType == Lyrics$LyricsEvent$EventType.END_OF_SECTION_EVENT) {
                out.write('\n');
                out.write('\n');
            }
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "Lyrics{source=" + source + ", lyrics=" + lyricsCount + ", chords=" + chordsCount + ", mainTrack=" + mainTrack + "}";
    }
}
