/** Stand-in: AndroidX/Material internals: a menu listener's lifecycle registration: the lifecycle it observes and its observer. */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * A menu listener's lifecycle registration: the lifecycle it observes and its observer.
 */
public class MenuListenerEntry {
    public final Lifecycle owner;
    public LifecycleEventObserver observer;

    public MenuListenerEntry(Lifecycle owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
        owner.addObserver(observer);
    }
}
