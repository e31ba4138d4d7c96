/*
 * Reports the outcome of one adapter initialization to the initializer it was built with. K
 * handles success and b handles failure. Each takes the shared lock and measures time since
 * startTimeMillis. It records the result on the initializer and its l and o members, and sets the
 * request's outcome flag before passing req.E1() to init.p. It completes the callback last, with
 * TRUE or FALSE.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbrz;
import com.google.android.gms.internal.ads.zzcgd;
import com.google.android.gms.internal.ads.zzece;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzfqt;

import java.util.Objects;

public final class AdapterInitCallback extends zzbrz {
    public final zzfqg request;
    public final zzcgd callback;
    public final long startTimeMillis;
    public final zzece initializer;
    public final String adapterName;
    /**
     * Monitor supplied by the creator; both outcome paths hold it for their whole update, so they
     * never interleave with each other.
     */
    public final Object lock;

    public AdapterInitCallback(long startTime, zzcgd cb, zzece init, zzfqg req, Object lock, String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTimeMillis = startTime;
        this.request = req;
        this.callback = cb;
        // A null initializer fails here with NullPointerException; the other arguments are stored
        // unchecked.
        Objects.requireNonNull(init);
        this.initializer = init;
    }

    @Override
    public final void K() {
        Object l = this.lock;
        synchronized (l) {
            zzece init = this.initializer;
            String name = this.adapterName;
            zzt.C.k.getClass();
            // Milliseconds since construction, narrowed to int; e.g. start 1000 and now 1250 give
            // 250.
            int latencyMs = (int) (SystemClock.elapsedRealtime() - this.startTimeMillis);
            init.d(name, latencyMs, "", true);
            init.l.b(name);
            init.o.d(name);
            zzfqt pingQueue = init.p;
            zzfqg req = this.request;
            req.q(true);
            pingQueue.b(req.E1());
            this.callback.a(Boolean.TRUE);
        }
    }

    /**
     * Failure mirrors K but records errorMessage with false, tags the name "error" on l and o, and
     * stores the message on the request before its flag.
     */
    @Override
    public final void b(String errorMessage) {
        Object l = this.lock;
        synchronized (l) {
            zzece init = this.initializer;
            String name = this.adapterName;
            zzt.C.k.getClass();
            int latencyMs = (int) (SystemClock.elapsedRealtime() - this.startTimeMillis);
            init.d(name, latencyMs, errorMessage, false);
            init.l.c(name, "error");
            init.o.i(name, "error");
            zzfqt pingQueue = init.p;
            zzfqg req = this.request;
            req.a(errorMessage);
            req.q(false);
            pingQueue.b(req.E1());
            this.callback.a(Boolean.FALSE);
        }
    }
}
