/** Stand-in: internals of the merged library code: something held while a task runs and released when it ends. */
package unnamed;

/**
 * Something held while a task runs and released when it ends.
 */
public interface DelegateFactory {

    void release();
}
