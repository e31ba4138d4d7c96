/** Stand-in: ExoPlayer (media3) internals: carries one payload object to whoever reads it (a tracker, a serializer). */
package unnamed;

/**
 * Carries one payload object to whoever reads it (a tracker, a serializer).
 */
public class MessageEvent {
    public Object payload;
}
