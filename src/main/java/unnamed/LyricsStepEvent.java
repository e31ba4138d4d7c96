package unnamed;

/**
 * Playback reached a new lyric: its position, in the lyrics' time unit (ticks for a MIDI file).
 */
public final class LyricsStepEvent extends PlayerEvent {

    public final int position;

    public LyricsStepEvent(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "LyricsStepEvent{" + position + "}";
    }
}
