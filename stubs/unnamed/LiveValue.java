/** Stand-in: AndroidX/Material internals: observable value whose posted values are kept in pendingValue under dataLock and delivered later through setValue (TaskRunnable kind 20). */
package unnamed;

/**
 * Observable value whose posted values are kept in pendingValue under dataLock and delivered later
 * through setValue (TaskRunnable kind 20).
 */
public class LiveValue {
    /** Marks that no value is pending. */
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public Object value = NOT_SET;

    public void setValue(Object value) {
        this.value = value;
    }
}
