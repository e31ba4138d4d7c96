/*
 * Holds one item with its fixed index and two mutable status flags.
 */
package unnamed;

public final class Slot {

    public final int index;

    public boolean ready;

    public boolean loaded;

    public SlotItem value;

    public Slot(int index) {
        this.index = index;
    }
}
