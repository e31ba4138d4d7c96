/*
 * Relays a background-state change to every client in ClientRegistry.clients, looping over their
 * values while holding the ClientRegistry class monitor.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateRelay implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference sharedReference = new AtomicReference();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean z) {
        Random random = ClientRegistry.random;
        // The class monitor is held for the whole loop, so every client callback runs inside it
        // and the loop is ordered against other code that locks ClientRegistry.class.
        synchronized (ClientRegistry.class) {
            for (RegisteredClient client : (Collection<RegisteredClient>) ClientRegistry.clients.values()) {
                client.onBackgroundStateChanged(z);
            }
        }
    }
}
