/*
 * Holds a list that is read through snapshot(), which copies it while holding this object's lock.
 * Mode 1 presizes the list to 20, and every other mode starts it at the default size.
 */
package unnamed;

import java.util.ArrayList;

public final class SnapshotList {
    public final ArrayList<Object> items;

    public SnapshotList(int i) {
        switch (i) {
            case 1:
                this.items = new ArrayList<Object>(20);
                break;
            case 2:
                this.items = new ArrayList<Object>();
                break;
            default:
                this.items = new ArrayList<Object>();
                break;
        }
    }

    /**
     * The copy is consistent only if code writing to items synchronizes on this same object. The
     * caller may change the returned list freely.
     */
    public synchronized ArrayList snapshot() {
        return new ArrayList(this.items);
    }
}
