/*
 * Pairs an ItemValue with an int order. Sorting compares order ascending and ignores the item.
 */
package unnamed;

public final class OrderedItem implements Comparable<OrderedItem> {
    public final int order;
    public final ItemValue item;

    public OrderedItem(int order, ItemValue item) {
        this.order = order;
        this.item = item;
    }

    @Override
    public int compareTo(OrderedItem o) {
        return Integer.compare(order, o.order);
    }
}
