/** Stand-in: ExoPlayer (media3) internals: audioAttributes settings added in API 29. */
package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes settings added in API 29.
 */
public final class AudioAttributesApi29 {

    private AudioAttributesApi29() {
    }

    /** Sets the capture policy (1 = ALLOW_CAPTURE_BY_ALL). */
    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
