/*
 * Holds one track's format, sample stream, frame reader, a replaceable zzv holder and a running
 * sample count. A zzahn helper is created only when format.g.o equals "audio/true-hd".
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzams;
import com.google.android.gms.internal.ads.zzv;

/**
 * Per-track state; holds a TrueHD helper when the track's MIME type is audio/true-hd.
 */
public final class AudioTrackState {
    public final zzamp format;
    public final zzams sampleStream;
    public final zzahm frameReader;
    public final zzahn trueHdState;
    public zzv formatHolder;
    public int sampleCount;

    public AudioTrackState(zzamp format, zzams sampleStream, zzahm frameReader) {
        this.format = format;
        this.sampleStream = sampleStream;
        this.frameReader = frameReader;
        // For every other value this stays null, so code reading trueHdState must check for null
        // first.
        trueHdState = "audio/true-hd".equals(format.g.o) ? new zzahn() : null;
    }
}
