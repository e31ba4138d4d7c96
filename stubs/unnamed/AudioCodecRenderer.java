/** Stand-in: ExoPlayer (media3) internals: an audio renderer fed through a MediaCodec; its events go out through eventDispatcher. */
package unnamed;

/**
 * An audio renderer fed through a MediaCodec; its events go out through eventDispatcher.
 */
public class AudioCodecRenderer {

    public AudioEventDispatcher eventDispatcher;
}
