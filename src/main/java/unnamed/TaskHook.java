package unnamed;

/**
 * A hook run when a task is done.
 */
public interface TaskHook {

    void zzb();
}
