/** Stand-in: merged library code internals: work started by a broadcast. */
package unnamed;

/**
 * Work started by a broadcast.
 */
public interface ScanTask {
    void execute();
}
