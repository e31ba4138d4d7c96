/** Stand-in: ExoPlayer (media3) internals: where and how a media item is loaded (its URI, MIME type and DRM settings). */
package unnamed;

/**
 * Where and how a media item is loaded (its URI, MIME type and DRM settings).
 */
public final class DrmInfo {
}
