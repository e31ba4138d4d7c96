/** Stand-in: internals of the merged library code: orders map entries with a comparator: kind 1 compares the values, any other kind the keys. */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries with a comparator: kind 1 compares the values, any other kind the keys.
 */
public class EntryComparator implements Comparator<Map.Entry> {
    public final Comparator comparator;
    public final int kind;

    public EntryComparator(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry a, Map.Entry b) {
        return kind == 1 ? comparator.compare(a.getValue(), b.getValue()) : comparator.compare(a.getKey(), b.getKey());
    }
}
