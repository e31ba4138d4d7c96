/** Stand-in: internals of the merged library code: writes one item of the given size. */
package unnamed;

/**
 * Writes one item of the given size.
 */
public interface ItemWriter {
    void writeItem(WritableItem item, int size);
}
