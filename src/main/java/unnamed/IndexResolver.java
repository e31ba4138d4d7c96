/*
 * Contract mapping a view holder object to an int index.
 */
package unnamed;

public interface IndexResolver {
    int getIndex(Object viewHolder);
}
