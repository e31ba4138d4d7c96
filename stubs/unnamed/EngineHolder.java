/** Stand-in: internals of the merged library code: holds the engine whose queued work can be drained. */
package unnamed;

/**
 * Holds the engine whose queued work can be drained.
 */
public class EngineHolder {
    public Engine engine;

    /** Runs what is queued. */
    public interface Engine {
        void drain();
    }
}
