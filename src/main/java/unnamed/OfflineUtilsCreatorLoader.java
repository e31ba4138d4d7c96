/*
 * Supplies an offline-utilities object for the ads SDK in three ways: no local instance, a creator
 * loaded by class name from a dynamically loaded module and bound through an IBinder, or a call on
 * a remote client API. The dynamic path turns every failure into a null result.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvf;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

public final class OfflineUtilsCreatorLoader extends ClientApiCall {
    public final Context context;

    public final zzbvf offlineRequest;

    public OfflineUtilsCreatorLoader(zzaw api, Context context, zzbvf offlineRequest) {
        this.context = context;
        this.offlineRequest = offlineRequest;
    }

    @Override
    public final Object loadLocal() {
        return null;
    }

    @Override
    public final Object createOfflineUtils() {
        ObjectWrapper<Context> ctxObj = new ObjectWrapper<>(context);
        zzbze creator;

        try {
            // Loads the creator implementation by class name and treats the result as a binder.
            IBinder binder = (IBinder) zzs.a(context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            // reading the field initializes zzbzd
            int unused = zzbzd.a;

            if (binder == null)
                creator = null;
            else {
                //IOfflineUtilsCreator.Stub.asInterface
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A local interface is used directly; otherwise the binder is wrapped in a proxy
                // that talks across process boundaries.
                if (iface instanceof zzbze)
                    creator = (zzbze) iface;
                else
                    creator = new zzbzc(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
            }
        } catch (Exception e) {
            // Any failure while loading the module or binding yields null instead of an exception.
            return null;
        }

        try {
            // When the binder was null, creator is null and the resulting NullPointerException is
            // caught, so this also returns null.
            return creator.W(ctxObj, offlineRequest);
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createRemote(zzco clientApi) {
        // Passes the wrapped context, the offline request and a fixed integer to the client API's
        // n5.
        return clientApi.n5(new ObjectWrapper<>(this.context), this.offlineRequest, 261710000);
    }
}
