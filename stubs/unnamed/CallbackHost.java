/** Stand-in: internals of the merged library code: handles an event posted to it on its own thread. */
package unnamed;

/**
 * Handles an event posted to it on its own thread.
 */
public interface CallbackHost {

    void handle(CallbackEvent event);
}
