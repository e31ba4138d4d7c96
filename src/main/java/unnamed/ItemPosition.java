package unnamed;

/**
 * The (group, child) position of an item in an expandable list.
 */
public final class ItemPosition {
    public final int group;
    public final int child;

    public ItemPosition(int group, int child) {
        this.group = group;
        this.child = child;
    }
}
