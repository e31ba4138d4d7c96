/** Stand-in: merged library code internals: writes one item of the given size. */
package unnamed;

/**
 * Writes one item of the given size.
 */
public interface ItemWriter {
    void writeItem(WritableItem item, int size);
}
