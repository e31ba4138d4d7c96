/** Stand-in: Play services internals: the listeners of in-app update progress, with the tag their log lines go under. */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The listeners of in-app update progress, with the tag their log lines go under. Changes to
 * listeners are made while holding this object's lock.
 */
public final class ListenerRegistration implements ListenerRegistry {
    public final ListenerTag tag;
    public final Set listeners = new HashSet();

    public ListenerRegistration(ListenerTag tag) {
        this.tag = tag;
    }

    public final synchronized void remove(UpdateListenerEntry entry) {
        this.listeners.remove(entry);
    }
}
