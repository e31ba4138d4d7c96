package unnamed;

/**
 * A hook run at one point of a lifecycle.
 */
public interface LifecycleHook {

    void zza_5();
}
