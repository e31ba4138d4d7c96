/*
 * Sets the allowed capture policy on an audio attributes builder.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioCaptureUtil {
    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
