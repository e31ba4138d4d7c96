/*
 * Holds counter fields; only state is changed, through a synchronized increment.
 */
package unnamed;

public final class CounterState {
    public int count;
    public boolean flag;
    public int limit;
    public int state;

    public final synchronized void increment() {
        state++;
    }
}
