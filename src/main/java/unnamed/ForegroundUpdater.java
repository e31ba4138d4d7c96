package unnamed;

/** Updates the foreground notification of a worker on its executor. */
public class ForegroundUpdater {
    public Object executor;
}
