package unnamed;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The HTTP connection of the player, through which web storage items (StorageItemHttp) read their
 * content: one request at a time (lock), run on a shared executor (HttpFetchTask), cancelled by
 * disconnect().
 */
public final class ByteBufferSource {

    /**
     * Numbers the requests of all connections, for the log.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();

    private static final AtomicInteger sourceCounter = new AtomicInteger();

    /**
     * Runs the requests of all connections.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Held while a request runs, so that a connection runs one request at a time.
     */
    public final Object lock = new Object();

    public final int sourceId = sourceCounter.incrementAndGet();

    /**
     * Name of the connection in the log.
     */
    public final String name = "C" + sourceId;

    public final PlatformTrustManager trustManager = new PlatformTrustManager();

    public final SSLSocketFactory sslSocketFactory;

    /**
     * The request now running, guarded by this object's monitor.
     */
    public Future future;

    /**
     * Set once the connection was closed: no more request is submitted.
     */
    public boolean closed;

    /**
     * Set when the player shuts the connection down.
     */
    public boolean shutdown;

    public ByteBufferSource() {
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            factory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            if (DebugFlags.enabled)
                Log.w("URLConnection", "Unable to create the SSL context", e);
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        sslSocketFactory = factory;
    }

    /**
     * Closes the connection: the running request is cancelled and no other is submitted.
     */
    public final synchronized void disconnect() {
        closed = true;
        Future running = future;
        if (running != null) {
            if (DebugFlags.enabled)
                Log.d("URLConnection", name + ">* cancel");
            running.cancel(true);
            future = null;
        }
    }
}
