/** Stand-in: Firebase internals: publishes remote config rollouts: its subscribers (a Set), the activated config cache, the executor that notifies and the converter (a ReferenceSet) from config to snapshot. */
package unnamed;

/**
 * Publishes remote config rollouts: its subscribers (a Set), the activated config cache, the
 * executor that notifies and the converter (a ReferenceSet) from config to snapshot.
 */
public class RolloutsHandler {
    public Object subscribers;
    public Object cache;
    public Object executor;
    public Object converter;
}
