package unnamed;

/**
 * Live playback settings of a media item, made by ClippingBuilder.
 */
public final class LiveConfig {
}
