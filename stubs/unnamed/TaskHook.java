/** Stand-in: internals of the merged library code: a hook run when a task is done. */
package unnamed;

/**
 * A hook run when a task is done.
 */
public interface TaskHook {

    void zzb();
}
