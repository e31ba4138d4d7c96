/*
 * Abstract BaseHeader subclass whose two constructors both pass 0 to the superclass.
 */
package unnamed;

public abstract class SizedBaseMessage extends BaseHeader {
    public SizedBaseMessage(int i) {
        super(0);
    }

    public SizedBaseMessage() {
        super(0);
    }
}
