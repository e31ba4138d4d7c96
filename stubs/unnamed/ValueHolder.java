/** Stand-in: datatransport internals: holds one value (null allowed), so a slot can tell "set to null" from "never set". */
package unnamed;

/**
 * Holds one value (null allowed), so a slot can tell "set to null" from "never set".
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
