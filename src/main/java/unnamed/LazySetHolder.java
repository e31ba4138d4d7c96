/*
 * Builds a concurrent set on the first get and fills it with the results of each provider waiting
 * in pending. After that it returns read-only views of the set. Double-checked locking on the
 * volatile values field makes sure only one thread creates and fills the set.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

public final class LazySetHolder implements ValueProvider {

    public volatile Set values;

    public volatile Set pending;

    public final synchronized void drainPending() {
        for (ValueProvider provider : (Set<ValueProvider>) pending) {
            values.add(provider.get());
        }
        // Clearing pending after draining means each provider's get runs once.
        this.pending = null;
    }

    @Override
    public final Object get() {
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    Set concurrentSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    this.values = concurrentSet;
                    drainPending();
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
