/** Stand-in: merged library code internals: A hook run when a task is done. */
package unnamed;

/**
 * A hook run when a task is done.
 */
public interface TaskHook {

    void zzb();
}
