/** Stand-in: AndroidX/Material internals: told when a piece of work has completed. */
package unnamed;

/** Told when a piece of work has completed. */
public interface CompletionCallback {
    void onComplete();
}
