/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and public mutable fields for validity,
 * frame counts, sample rate and last timestamp time, which other code fills in.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHolder {
    public final AudioTimestamp audioTimestamp;
    public final AudioTrack audioTrack;

    public boolean timestampValid;

    public long rawFrames;

    public long framePosition;

    public long sampleRate;

    public long lastTimestampNanos;

    public AudioTimestampHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
