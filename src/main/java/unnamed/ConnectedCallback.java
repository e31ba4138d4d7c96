/*
 * Connection callback that, once the client connects, submits the ad-loading work on an executor
 * and ties it to a result future. The first connection seen under the owner's lock sets the
 * owner's flag b, then hands the connection, loader and future to an IndexedCallable submitted via
 * g0. The returned future and the result future are then linked by a CancelPropagator listener,
 * which is registered on the result's delegate and run on executor zzcfy.h.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbhh;
import com.google.android.gms.internal.ads.zzbhi;
import com.google.android.gms.internal.ads.zzbhs;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzhbb;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConnectedCallback implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzbhi adLoader;
    public final ResultFuture future;
    public final zzbhs owner;

    public ConnectedCallback(zzbhs owner, zzbhi adLoader, ResultFuture future) {
        this.adLoader = adLoader;
        this.future = future;
        this.owner = owner;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void a() {
        zzbhs client = this.owner;
        synchronized (client.c) {
            // The flag is checked and set while holding the monitor on c, so only the first caller
            // that finds b false does the work. Because b is set before the null check, a null
            // connection in a also leaves later calls finding b already set.
            if (!client.b) {
                client.b = true;
                zzbhh connection = client.a;
                if (connection == null) {
                    return;
                }
                zzhbb executorService = zzcfy.a;
                zzbhi loader = this.adLoader;
                ResultFuture resultFuture = this.future;
                ListenableFuture submitted = executorService.g0(new IndexedCallable(this, connection, loader, resultFuture, 10, false));
                CancelPropagator cancelPropagator = new CancelPropagator(resultFuture, submitted);
                ListenerExecutor executor = zzcfy.h;
                resultFuture.delegate.addListener(cancelPropagator, executor);
                return;
            }
        }
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }
}
