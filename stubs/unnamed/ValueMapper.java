/** Stand-in: Firebase internals: runs an action on one value (for example a listener to notify). */
package unnamed;

/**
 * Runs an action on one value (for example a listener to notify).
 */
public interface ValueMapper {

    void invoke(Object obj);
}
