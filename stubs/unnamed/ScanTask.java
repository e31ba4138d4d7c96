/** Stand-in: internals of the merged library code: work started by a broadcast. */
package unnamed;

/**
 * Work started by a broadcast.
 */
public interface ScanTask {
    void execute();
}
