/** Stand-in: Guava internals: the state a future keeps for the atomic helpers: a is its value, b its listeners and c its waiting threads. */
package unnamed;

/**
 * The state a future keeps for the atomic helpers: a is its value, b its listeners and c its
 * waiting threads. The fields are volatile and named so AtomicHelper's field updaters bind to
 * them by name.
 */
public class StateNode {
    public volatile Object a;
    public volatile Sentinel b;
    public volatile Waiter2 c;
}
