/** Stand-in: ExoPlayer (media3) internals: receives parsed cues with their start time and duration. */
package unnamed;

/**
 * Receives parsed cues with their start time and duration.
 */
public interface CueConsumer {

    void accept(TimeRange cues);
}
