/** Stand-in: ExoPlayer (media3) internals: reads the audio output capabilities from an HDMI audio plug broadcast: the encodings the sink supports and its channel count. */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Reads the audio output capabilities from an HDMI audio plug broadcast: the encodings the sink
 * supports and its channel count. A missing intent or an unplugged sink gives plain 16-bit PCM
 * in stereo.
 */
public final class EventParser {
    public static final int ENCODING_PCM_16BIT = 2;

    public final int[] encodings;
    public final int maxChannelCount;

    public EventParser(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static EventParser parse(Context context, Intent intent, Settings settings, Filter filter) {
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return new EventParser(new int[] {ENCODING_PCM_16BIT}, 2);
        }
        int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
        if (encodings == null) {
            encodings = new int[] {ENCODING_PCM_16BIT};
        }
        return new EventParser(encodings, intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EventParser)) {
            return false;
        }
        EventParser other = (EventParser) obj;
        return Arrays.equals(this.encodings, other.encodings) && this.maxChannelCount == other.maxChannelCount;
    }

    @Override
    public final int hashCode() {
        return this.maxChannelCount + Arrays.hashCode(this.encodings) * 31;
    }
}
