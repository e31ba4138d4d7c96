/** Stand-in: WorkManager internals: updates the foreground notification of a worker on its executor. */
package unnamed;

/** Updates the foreground notification of a worker on its executor. */
public class ForegroundUpdater {
    public Object executor;
}
