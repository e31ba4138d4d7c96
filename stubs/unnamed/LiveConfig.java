/** Stand-in: ExoPlayer (media3) internals: live playback settings of a media item, made by ClippingBuilder. */
package unnamed;

/**
 * Live playback settings of a media item, made by ClippingBuilder.
 */
public final class LiveConfig {
}
