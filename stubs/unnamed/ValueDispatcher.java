/** Stand-in: internals of the merged library code: holds the latest value until it is delivered (DispatchRunnable3 kind 18 delivers it). */
package unnamed;

/**
 * Holds the latest value until it is delivered (DispatchRunnable3 kind 18 delivers it).
 */
public abstract class ValueDispatcher {
    public volatile Object pendingValue;

    public abstract void deliver(Object value);
}
