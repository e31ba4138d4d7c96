/*
 * Asks a bound license service for a license detail string over a binder transaction and completes
 * the task with the reply. Under the client's monitor it looks up the service, writes the
 * interface token and the request string into a Parcel, transacts, and reads one string from the
 * reply. If no service can be obtained, it throws RemoteException and never reaches setResult.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.oss_licenses.zza;
import com.google.android.gms.internal.oss_licenses.zzg;
import com.google.android.gms.oss.licenses.zzb;
import com.google.android.gms.oss.licenses.zzk;
import com.google.android.gms.oss.licenses.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class LicenseDetailCall extends TaskApiCall {
    public final zzg request;

    /**
     * The licenses API is only checked for null and is not kept.
     */
    public LicenseDetailCall(zzk licensesApi, zzg request) {
        this.request = request;
        Objects.requireNonNull(licensesApi);
    }

    @Override
    public final void b(Api.AnyClient apiClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        zzl iClient = (zzl) apiClient;
        zzg licenseRequest = this.request;
        String readString;
        // The client's monitor is held across both the service lookup and the transaction.
        synchronized (iClient) {
            zza iLicenseService = null;
            try {
                // DeadObjectException and IllegalStateException are swallowed here, which leaves
                // the service null so the check below turns them into a RemoteException.
                iLicenseService = (zzb) iClient.B();
            } catch (DeadObjectException | IllegalStateException unused) {
            }
            if (iLicenseService == null) {
                throw new RemoteException("no service for getLicenseDetail call");
            }
            String request = licenseRequest.a;
            Parcel obtain = Parcel.obtain();
            // The interface token comes first, ahead of the arguments, as binder services expect
            // it to.
            obtain.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
            obtain.writeString(request);
            Parcel transactAndReadException = iLicenseService.g(obtain, 4);
            // The reply string is read before the reply Parcel is recycled. After recycling, the
            // Parcel must not be touched.
            readString = transactAndReadException.readString();
            transactAndReadException.recycle();
        }
        // The result is set outside the synchronized block, after the lock is released.
        taskCompletionSource.setResult(readString);
    }
}
