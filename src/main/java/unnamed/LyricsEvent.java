/*
 * Holds one timed event: its track, tick position, event type and optional text bytes.
 */
package unnamed;

import it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType;

import java.util.Arrays;

public final class LyricsEvent {
    public final int track;
    public final int ticks;
    public final Lyrics$LyricsEvent$EventType eventType;
    public final byte[] text;

    /**
     * Builds a TEXT_EVENT with track -1 and text that is data1 followed by data2. For example, 3
     * bytes plus 2 bytes gives 5 bytes.
     */
    public LyricsEvent(int ticks, byte[] data1, byte[] data2) {
        track = -1;
        this.ticks = ticks;
        eventType = Lyrics$LyricsEvent$EventType.TEXT_EVENT;
        text = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, text, 0, data1.length);
        System.arraycopy(data2, 0, text, data1.length, data2.length);
    }

    public LyricsEvent(int track, int ticks, Lyrics$LyricsEvent$EventType eventType, byte[] data, int start, int end) {
        this.track = track;
        this.ticks = ticks;
        this.eventType = eventType;
        // Copies data from start inclusive to end exclusive, so later changes to data do not
        // affect text.
        this.text = Arrays.copyOfRange(data, start, end);
    }

    public LyricsEvent(int track, int ticks, Lyrics$LyricsEvent$EventType eventType) {
        this.track = track;
        this.ticks = ticks;
        this.eventType = eventType;
        // Events built with this constructor carry no text, and toString then prints null.
        text = null;
    }

    @Override
    public String toString() {
        return "LyricsEvent{" +
                "track=" + track +
                ", ticks=" + ticks +
                ", event=" + eventType +
                ", text=" + Arrays.toString(text) +
                (text != null ? " '" + new String(text) + "'}" : '}');
    }
}
