/*
 * Pairs a required non-null source with start and end times that both begin at -1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcfe;

import java.util.Objects;

public final class TimedRequest {
    public final zzcfe source;
    public long startTime = -1;
    public long endTime = -1;

    public TimedRequest(zzcfe src) {
        Objects.requireNonNull(src);
        this.source = src;
    }
}
