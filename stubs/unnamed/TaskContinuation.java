/** Stand-in: Firebase internals: continuation of the remote-config client (kind 0) that gets the installation id and token tasks. */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuation of the remote-config client (kind 0) that gets the installation id and token tasks.
 * No fetch is known to this program: it fails with the first task's error, else completes empty.
 */
public final class TaskContinuation implements Continuation {
    public final Task first;
    public final Task second;

    public TaskContinuation(ConfigStreamClient client, Task first, Task second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        if (!first.isSuccessful()) {
            return Tasks.forException(first.getException());
        }
        if (!second.isSuccessful()) {
            return Tasks.forException(second.getException());
        }
        return Tasks.forResult(null);
    }
}
