/*
 * Resolves one shared zzrl instance when the class initializes: the first implementation
 * registered with ServiceLoader, or a new zzrh when none is registered.
 */
package unnamed;

import android.os.StrictMode;

import com.google.android.gms.internal.measurement.zzrh;
import com.google.android.gms.internal.measurement.zzrl;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class FlagsServiceLoader {
    public static final zzrl service;

    static {
        // ServiceLoader reads provider files through the class loader, so disk reads are allowed
        // for a moment; the finally restores the old policy even when the check throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        zzrl loaded = null;
        try {
            Iterator<zzrl> iterator =
                    ServiceLoader.load(
                            zzrl.class, zzrl.class.getClassLoader()).iterator();
            if (iterator.hasNext()) {
                loaded = iterator.next();
                Checks.checkState(
                    "Expected at most one FlagsService", !iterator.hasNext());
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        // Fall back to the default implementation when no service is registered
        if (loaded == null) {
            loaded = new zzrh();
        }
        service = loaded;
    }
}
