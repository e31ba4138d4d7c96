package unnamed;

/**
 * Playback reached a new lyric: the count of lyrics sung so far.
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
