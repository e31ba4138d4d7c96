/** Stand-in: Firestore internals: the path of a stored document, e.g. */
package unnamed;

/**
 * The path of a stored document, e.g. "rooms/abc"; keys order by their path.
 */
public class DocumentKey {
    public final String path;

    /** The path's segments, split at '/'; an empty path has none. */
    public final java.util.List<String> segments;

    public DocumentKey(String path) {
        this.path = path;
        this.segments = path.isEmpty() ? java.util.Collections.<String>emptyList() : java.util.Arrays.asList(path.split("/"));
    }

    /** The last segment, e.g. "abc" for "rooms/abc". */
    public String lastSegment() {
        return this.segments.get(this.segments.size() - 1);
    }

    /** The path without its last segment, e.g. "rooms" for "rooms/abc". */
    public DocumentKey popLast() {
        int slash = this.path.lastIndexOf('/');
        return new DocumentKey(slash < 0 ? "" : this.path.substring(0, slash));
    }

    public int compareWith(DocumentKey other) {
        return this.path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DocumentKey && this.path.equals(((DocumentKey) obj).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
