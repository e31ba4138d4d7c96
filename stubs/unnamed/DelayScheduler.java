/** Stand-in: Kotlin/kotlinx internals: a dispatcher that can run work after a delay. */
package unnamed;

/**
 * A dispatcher that can run work after a delay.
 */
public interface DelayScheduler {
    /** Resumes task after delayMillis. */
    void scheduleResume(long delayMillis, ResumableTask task);

    /** Runs block after delayMillis; the handle cancels it. */
    TaskHandle scheduleTask(long delayMillis, TimeoutTask block, DispatchContext context);
}
