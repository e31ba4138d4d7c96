/*
 * ThreadFactory whose constructor argument picks the thread built: 0 gives a NamedThread, 1 a
 * thread named ExoPlayer:AudioTrackReleaseThread, and any other value a thread named
 * ProcessStablePhenotypeFlag.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.measurement.zzlk;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    /**
     * Built with 2, so it falls to the default branch and names its threads
     * ProcessStablePhenotypeFlag.
     */
    public static final NamedThreadFactory DEFAULT_FACTORY = new NamedThreadFactory(2);

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new NamedThread(runnable);
            case 1:
                String str = zzfm.a;
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            default:
                Object obj = zzlk.j_2;
                return new Thread(runnable, "ProcessStablePhenotypeFlag");
        }
    }
}
