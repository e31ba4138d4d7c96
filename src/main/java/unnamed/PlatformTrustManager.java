/*
 * Wraps the platform's default X509 trust manager, taken from a TrustManagerFactory initialised
 * with the system trust store, and logs each call when DebugFlags.enabled is set. Client checks go
 * straight to the delegate. Server checks use X509TrustManagerExtensions with a hostname when the
 * calling thread has one in hostnameHolder, and the plain delegate otherwise. Without a delegate,
 * both checks throw CertificateException.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Hostname for the current thread only, so checks running on different threads each see their
     * own value.
     */
    public final ThreadLocal<String> hostnameHolder = new ThreadLocal<>();
    public X509TrustManager delegate;
    /**
     * Created together with delegate, so it is non-null whenever delegate is.
     */
    public X509TrustManagerExtensions extensions;

    public PlatformTrustManager() {
        TrustManagerFactory trustManagerFactory = null;
        try {
            trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            ErrorReporter.report(e);
            // A factory failure makes the constructor return with delegate still null.
            return;
        }

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers != null) {
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    delegate = (X509TrustManager) tm;
                    extensions = new X509TrustManagerExtensions(delegate);
                    break;
                }
            }
        }
        if (delegate == null && DebugFlags.enabled) {
            Log.e("X509TrustManager", "Unable to get X509TrustManager");
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (DebugFlags.enabled) {
            Log.v("X509TrustManager",
                    "checkClientTrusted() called with: chain = ["
                            + Arrays.toString(chain) + "], authType = [" + authType
                            + "]");
        }
        // A null delegate, whether from a failed factory or from no X509 manager in the list,
        // turns the check into a CertificateException.
        if (delegate == null) {
            throw new CertificateException("Unable to get default trust manager");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (DebugFlags.enabled) {
            Log.v("X509TrustManager",
                    "checkServerTrusted() called with: chain = ["
                            + Arrays.toString(chain) + "], authType = [" + authType
                            + "]");
        }
        if (delegate == null) {
            throw new CertificateException("Unable to get default trust manager");
        }
        String hostname = hostnameHolder.get();
        if (hostname == null) {
            delegate.checkServerTrusted(chain, authType);
        } else {
            // Passing the hostname lets the platform apply host-specific trust checks that the
            // two-argument call cannot.
            extensions.checkServerTrusted(chain, authType, hostname);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        if (DebugFlags.enabled) {
            Log.v("X509TrustManager", "getAcceptedIssuers() called");
        }
        return delegate.getAcceptedIssuers();
    }
}
