/** Stand-in: ExoPlayer (media3) internals: builder of a media item's live playback settings. */
package unnamed;

/**
 * Builder of a media item's live playback settings.
 */
public final class ClippingBuilder {

    public LiveConfig build() {
        return new LiveConfig();
    }
}
