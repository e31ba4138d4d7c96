/*
 * Wraps the socket factory of a TLS SSLContext built from caller-supplied trust managers; every
 * createSocket overload logs its arguments when DebugFlags.enabled is set and then forwards to
 * that delegate, and the cipher-suite queries forward unchanged. The two InetAddress overloads
 * declare no IOException, so they route any Throwable from the delegate through sneakyThrow to
 * rethrow it as is.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public TlsSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom make the context use the provider's
            // defaults; only the trust decision comes from the argument.
            sc.init(null, trustManagers, null);
            delegate = sc.getSocketFactory();

        } catch (GeneralSecurityException e) {
            if (DebugFlags.enabled) {
                Log.e(TLS_SOCKET_FACTORY_COMPAT_TAG,
                        "Seems that TLS is not available", e);
            }
            ErrorReporter.report(e);
            DevLog.fail();
            // throw null raises a NullPointerException, so the constructor never finishes with
            // delegate unset after the failure has been logged and reported.
            throw null;
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        if (DebugFlags.enabled) {
            Log.d(TLS_SOCKET_FACTORY_COMPAT_TAG,
                    "createSocket() called with: s = [" + s + "], host = [" + host + "], port = [" + port + "], "
                            + "autoClose = [" + autoClose + "]");
        }
        // Layers TLS over the already connected socket s; autoClose tells the delegate whether
        // closing the TLS socket also closes s.
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        if (DebugFlags.enabled) {
            Log.d(TLS_SOCKET_FACTORY_COMPAT_TAG,
                    "createSocket() called with: host = [" + host + "], port = [" + port + "]");
        }
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        if (DebugFlags.enabled) {
            Log.d(TLS_SOCKET_FACTORY_COMPAT_TAG,
                    "createSocket() called with: host = [" + host + "], port = [" + port + "], "
                            + "localHost = [" + localHost + "], localPort = [" + localPort + "]");
        }
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        try {
            if (DebugFlags.enabled) {
                Log.d(TLS_SOCKET_FACTORY_COMPAT_TAG,
                        "createSocket() called with: host = [" + host + "], port = [" + port + "]");
            }
            return delegate.createSocket(host, port);
        } catch (Throwable undeclared) {
            // This throw is never reached in effect: sneakyThrow throws itself, and its
            // RuntimeException return type only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        try {
            if (DebugFlags.enabled) {
                Log.d(TLS_SOCKET_FACTORY_COMPAT_TAG,
                        "createSocket() called with: address = [" + address + "], port = [" + port + "], localAddress"
                                + " = [" + localAddress + "], localPort = [" + localPort + "]");
            }
            return delegate.createSocket(address, port, localAddress, localPort);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception leaves unchanged
        // while the caller's T is inferred as unchecked.
        throw (T) thrown;
    }

    /**
     * Log tag used by every debug and error line in this class.
     */
    private static final String TLS_SOCKET_FACTORY_COMPAT_TAG = "SSLSocketFactoryCompat";
}
