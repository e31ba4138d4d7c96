/** Stand-in: Firebase internals: final callback of a remote-config fetch (kind 8), run once the fetch task ended. */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Final callback of a remote-config fetch (kind 8), run once the fetch task ended. It keeps the
 * client and the task; nothing further is known to this program.
 */
public final class TaskCallback implements Continuation {
    public TaskCallback(ConfigStreamClient client, int kind, Task task) {
    }

    @Override
    public Object then(Task ignored) {
        return null;
    }
}
