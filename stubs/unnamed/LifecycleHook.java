/** Stand-in: AndroidX/Material internals: A hook run at one point of a lifecycle. */
package unnamed;

/**
 * A hook run at one point of a lifecycle.
 */
public interface LifecycleHook {

    void zza_5();
}
