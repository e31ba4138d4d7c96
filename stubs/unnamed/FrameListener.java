/** Stand-in: Firebase internals: receives frames one by one, then a completion signal. */
package unnamed;

/**
 * Receives frames one by one, then a completion signal. onFrame returns true to stop the
 * delivery of further frames.
 */
public interface FrameListener {

    boolean onFrame(FrameInfo frameInfo);

    void onComplete(CompletionSignal signal);
}
