/** Stand-in: Firebase internals: state of the crash reporter's core: its background worker, when it started, and its storage. */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * State of the crash reporter's core: its background worker, when it started, and its storage.
 */
public class FrameStore {
    public Worker worker;
    public long startTime;
    public Storage storage;

    /** Background worker; tasks go to its executor. */
    public static class Worker {
        public ExecutorService executor;
    }

    /** Storage of the reports; its transactions run one step at a time. */
    public static class Storage {
        public Transactions transactions;
    }

    /** Runs one step against the storage and gives back its result. */
    public interface Transactions {
        Object run(Object step);
    }
}
