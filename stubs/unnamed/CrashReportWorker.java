/** Stand-in: Firebase internals: the crash reporter's disk worker: runs persistence work for its reporter. */
package unnamed;

/**
 * The crash reporter's disk worker: runs persistence work for its reporter.
 */
public final class CrashReportWorker {
    public final Object reporter;

    public CrashReportWorker(Object reporter) {
        this.reporter = reporter;
    }
}
