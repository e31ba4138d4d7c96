/*
 * Fetches the detail text for one license name through a Binder transaction and completes the task
 * with it. The client's lock is held while the service is obtained and while the transaction runs.
 * A dead or unavailable service surfaces as RemoteException instead of a task result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.oss_licenses.zza;
import com.google.android.gms.oss.licenses.zzb;
import com.google.android.gms.oss.licenses.zzk;
import com.google.android.gms.oss.licenses.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class LicenseDetailTask extends TaskApiCall {

    public final String licenseName;

    public LicenseDetailTask(zzk licensesProvider, String licenseName)
    {
        Objects.requireNonNull(licensesProvider);
        this.licenseName = licenseName;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        BaseGmsClient client = (zzl) anyClient;
        String name = this.licenseName;

        // Calls on the client are serialized.
        final String licenseDetail;
        synchronized (client) {
            zza licenseService = null;
            try {
                licenseService = (zzb) client.B();
            } catch (DeadObjectException | IllegalStateException e) {
                // Handled below as a missing service.
            }
            // A DeadObjectException or IllegalStateException from B() leaves licenseService null
            // and ends here as well.
            if (licenseService == null) {
                throw new RemoteException("no service for getLicenseDetail call");
            }
            Parcel data = Parcel.obtain();
            // The request carries the interface token followed by the name, and is sent as
            // transaction code 2.
            data.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
            data.writeString(name);
            Parcel reply = licenseService.g(data, 2);
            licenseDetail = reply.readString();
            reply.recycle();
        }

        // The result is set outside the lock, only after the reply string has been read.
        taskCompletionSource.setResult(licenseDetail);
    }
}
