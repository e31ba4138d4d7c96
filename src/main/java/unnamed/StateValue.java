/*
 * A StateRecord carrying a value and a count; the third constructor argument goes to StateRecord.
 */
package unnamed;

public final class StateValue extends StateRecord {
    public final Object value;
    public final int count;

    public StateValue(Object obj, int i, int i2) {
        super(i2);
        this.value = obj;
        this.count = i;
    }
}
