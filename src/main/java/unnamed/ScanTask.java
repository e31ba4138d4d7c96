package unnamed;

/**
 * Work started by a broadcast.
 */
public interface ScanTask {
    void execute();
}
