/** Stand-in: Guava internals: one thread waiting on a future, in a linked list: a is the thread and b the next waiter. */
package unnamed;

/**
 * One thread waiting on a future, in a linked list: a is the thread and b the next waiter.
 * TOMBSTONE marks a list that was handed out; EMPTY is the list with no waiters.
 */
public final class Waiter2 {
    public static final Waiter2 TOMBSTONE = new Waiter2(false);
    public static final Waiter2 EMPTY = new Waiter2(false);

    public volatile Thread a;
    public volatile Waiter2 b;

    /** A marker with no thread. */
    public Waiter2(boolean unused) {
    }
}
