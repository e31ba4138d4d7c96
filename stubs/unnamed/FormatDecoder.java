/** Stand-in: ExoPlayer (media3) internals: a decoder that FormatSupport.createDecoder makes for a format it supports. */
package unnamed;

/** A decoder that FormatSupport.createDecoder makes for a format it supports. */
public interface FormatDecoder {
}
