/** Stand-in: AndroidX/Material internals: the final state of a stored value: no more reads or writes; holds why it ended. */
package unnamed;

/**
 * The final state of a stored value: no more reads or writes; holds why it ended.
 */
public final class ErrorRecord extends StateRecord {
    public ErrorRecord(Throwable finalException) {
        super(Integer.MAX_VALUE);
    }
}
