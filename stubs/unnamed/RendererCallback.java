/** Stand-in: WorkManager internals: the executors background work and its callbacks run on. */
package unnamed;

/**
 * The executors background work and its callbacks run on.
 */
public interface RendererCallback {
}
