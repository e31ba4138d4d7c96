package unnamed;

/**
 * The path of a stored document, e.g. "rooms/abc"; keys order by their path.
 */
public class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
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
