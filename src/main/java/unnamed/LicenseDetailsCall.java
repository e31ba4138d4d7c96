/*
 * A task call that sends a list of license ids to a remote licenses service in a Parcel and
 * completes the task with the returned list. b locks the client, obtains the service, writes the
 * interface token and the ids, passes the parcel and 5 to g, and reads the reply as an ArrayList.
 * The result is set on the TaskCompletionSource after the lock is released.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.oss_licenses.zza;
import com.google.android.gms.oss.licenses.zzb;
import com.google.android.gms.oss.licenses.zzk;
import com.google.android.gms.oss.licenses.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class LicenseDetailsCall extends TaskApiCall {
    public final ArrayList licenseIds;

    /**
     * The licensesClient argument is not kept.
     */
    public LicenseDetailsCall(zzk licensesClient, ArrayList licenseIds) {
        this.licenseIds = licenseIds;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        zzl client = (zzl) anyClient;
        ArrayList arrayList = this.licenseIds;
        ArrayList result;
        synchronized (client) {
            zza service = null;
            try {
                // DeadObjectException or IllegalStateException leaves service null, which then
                // surfaces as a RemoteException.
                service = (zzb) client.B();
            } catch (DeadObjectException | IllegalStateException e) {
                // A missing service is reported below.
            }
            if (service != null) {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
                request.writeList(arrayList);
                Parcel reply = service.g(request, 5);
                result = reply.readArrayList(com.google.android.gms.internal.oss_licenses.zzb.a);
                reply.recycle();
            } else {
                throw new RemoteException("no service for getLicenseDetail call");
            }
        }
        taskCompletionSource.setResult(result);
    }
}
