/*
 * Calls an asynchronous function on an input and hands the future it returns to the wrapper base
 * class. applyFuture casts the function object to zzhbn and calls its a method with the input. A
 * null result is passed to throwNullPointer with a formatted message. setFuture then passes the
 * produced future on to assignFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzclq;
import com.google.android.gms.internal.ads.zzeel;
import com.google.android.gms.internal.ads.zzfln;
import com.google.android.gms.internal.ads.zzgui;
import com.google.android.gms.internal.ads.zzhbn;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncApplyFuture extends AbstractFutureWrapper {
    @Override
    public final Object applyFuture(Object obj, Object obj2) throws zzbue, zzclq, zzeel, zzfln, IOException, JSONException {
        zzhbn mainJobThread = (zzhbn) obj;
        ListenableFuture listenableFuture = mainJobThread.a(obj2);
        if (listenableFuture != null) {
            return listenableFuture;
        }
        ThrowingHelper.throwNullPointer(zzgui.a("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", mainJobThread));
        return null;
    }

    @Override
    public final void setFuture(Object obj) {
        assignFuture((ListenableFuture) obj);
    }

    public AsyncApplyFuture(ListenableFuture listenableFuture, Object obj) {
        super(listenableFuture, obj);
    }
}
