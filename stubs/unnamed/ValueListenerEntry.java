/** Stand-in: internals of the merged library code: a listener with the last value it was given; dispatch passes a value to the listener. */
package unnamed;

/** A listener with the last value it was given; dispatch passes a value to the listener. */
public abstract class ValueListenerEntry {
    public Object value;
    public Object listener;

    public abstract void dispatch(Object listener, Object value);
}
