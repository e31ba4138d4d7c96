/** Stand-in: Firestore internals: an unchanging map of documents by key, in key order; insert gives a new map. */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * An unchanging map of documents by key, in key order; insert gives a new map.
 */
public class SortedDocMap implements Iterable<Map.Entry> {
    public final TreeMap<DocumentKey, Object> map;

    public SortedDocMap(TreeMap<DocumentKey, Object> map) {
        this.map = map;
    }

    public SortedDocMap insert(DocumentKey key, Object document) {
        TreeMap<DocumentKey, Object> copy = new TreeMap<>(map);
        copy.put(key, document);
        return new SortedDocMap(copy);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return (Iterator) map.entrySet().iterator();
    }
}
