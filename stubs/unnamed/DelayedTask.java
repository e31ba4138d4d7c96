/** Stand-in: AndroidX/Material internals: a task run some time after the app first comes to the foreground. */
package unnamed;

/**
 * A task run some time after the app first comes to the foreground. Kind 0 is the emoji font
 * load that the emoji2 library schedules; that library is not part of this build, so there is
 * nothing to load.
 */
public final class DelayedTask implements Runnable {

    public DelayedTask(int kind) {
    }

    @Override
    public void run() {
    }
}
