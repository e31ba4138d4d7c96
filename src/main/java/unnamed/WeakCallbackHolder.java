/*
 * Groups a dispatcher and an executor with a weakly held callback target. Because the callback is
 * held weakly, this holder does not keep it alive. Code that reads callbackRef must allow for it
 * returning null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzes;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackHolder {
    public final zzes dispatcher;
    public final WeakReference callbackRef;
    public final Executor executor;

    public WeakCallbackHolder(zzes dispatcher, CallbackTarget callback, Executor executor) {
        this.dispatcher = dispatcher;
        this.callbackRef = new WeakReference(callback);
        this.executor = executor;
    }
}
