package unnamed;

/**
 * An item that an ItemWriter writes.
 */
public interface WritableItem {
}
