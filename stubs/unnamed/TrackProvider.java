/** Stand-in: ExoPlayer (media3) internals: receives what an extractor finds in a stream: one output per track, the end of the track list and the stream's seek map. */
package unnamed;

/**
 * Receives what an extractor finds in a stream: one output per track, the end of the track list
 * and the stream's seek map.
 */
public interface TrackProvider {

    /** Returns the output of the track with the given id and track type. */
    TrackOutput track(int id, int type);

    /** Called once all tracks have been asked for. */
    void endTracks();

    void seekMap(SeekMap seekMap);
}
