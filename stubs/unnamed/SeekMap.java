/** Stand-in: ExoPlayer (media3) internals: tells whether a stream can be sought and how long it lasts, in microseconds (the most negative value but one when the duration is unknown). */
package unnamed;

/**
 * Tells whether a stream can be sought and how long it lasts, in microseconds (the most negative
 * value but one when the duration is unknown).
 */
public interface SeekMap {

    boolean isSeekable();

    long getDurationUs();
}
