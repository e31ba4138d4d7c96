/** Stand-in: internals of the merged library code: runs due timers; nextDelayNanos runs what is due at now and gives the wait until the next one (0 to check again at once, -1 when no timer is left). */
package unnamed;

/**
 * Runs due timers; nextDelayNanos runs what is due at now and gives the wait until the next one
 * (0 to check again at once, -1 when no timer is left).
 */
public interface TimerScheduler {
    long nextDelayNanos(long now);
}
