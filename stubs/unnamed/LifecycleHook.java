/** Stand-in: AndroidX/Material internals: a hook run at one point of a lifecycle. */
package unnamed;

/**
 * A hook run at one point of a lifecycle.
 */
public interface LifecycleHook {

    void zza_5();
}
