/** Stand-in: ExoPlayer (media3) internals: audioAttributes settings added in API 32. */
package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes settings added in API 32.
 */
public final class AudioAttributesApi32 {

    private AudioAttributesApi32() {
    }

    /** Sets the spatialization behavior (0 = AUTO). */
    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
