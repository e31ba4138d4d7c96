package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Kind 7: lyrics events collected per track, each track's list in the order added.
 */
public final class TrackEventMap {
    public final int kind;

    /**
     * Events of each track, by track number
     */
    public final TreeMap<Integer, List<LyricsEvent>> events = new TreeMap<>();

    /**
     * The server stream whose events this map is told of (its close and its headers).
     */
    public Object stream;

    public TrackEventMap(int kind) {
        this.kind = kind;
    }

    public final void addEvent(int track, LyricsEvent event) {
        events.computeIfAbsent(track, t -> new ArrayList<>()).add(event);
    }
}
