package unnamed;

/**
 * What analysing a media file found: its duration and its kind (1 MIDI, 2 audio).
 */
public class MediaFileInfo {
    public final long durationMicros;
    public final int kind;

    public MediaFileInfo(long durationMicros, int kind) {
        this.durationMicros = durationMicros;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "MediaFileInfo{durationMicros=" + durationMicros + ", kind=" + kind + "}";
    }
}
