/** Stand-in: AndroidX/Material internals: told when a scroll reaches a limit and how far it has progressed, per input device, source and axis. */
package unnamed;

/**
 * Told when a scroll reaches a limit and how far it has progressed, per input device, source and
 * axis.
 */
public interface ScrollFeedbackListener {

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
