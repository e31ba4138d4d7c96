/** Stand-in: the ad SDKs' internals: posted once a JavaScript engine has loaded: carries the owner, engine handle, engine, the latencies measured so far and the load's start time. */
package unnamed;

import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbua;
import com.google.android.gms.internal.ads.zzbub;

import java.util.ArrayList;

/**
 * Posted once a JavaScript engine has loaded: carries the owner, engine handle, engine, the
 * latencies measured so far and the load's start time. The engine is an ads SDK stand-in, so
 * there is nothing further to hand over when it runs.
 */
public final class EngineReadyRunnable implements Runnable {
    public EngineReadyRunnable(zzbub owner, zzbua engineHandle, zzbte engine, ArrayList latencies, long startMillis, int kind) {
    }

    @Override
    public void run() {
    }
}
