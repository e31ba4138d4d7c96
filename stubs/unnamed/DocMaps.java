/** Stand-in: Firestore internals: shared document maps. */
package unnamed;

import java.util.TreeMap;

/**
 * Shared document maps.
 */
public final class DocMaps {
    public static final SortedDocMap EMPTY = new SortedDocMap(new TreeMap<>((DocumentKey a, DocumentKey b) -> a.compareWith(b)));

    private DocMaps() {
    }
}
