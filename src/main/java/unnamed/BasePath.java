package unnamed;

import java.util.List;

/**
 * A slash-separated path of the local document store, as its segments.
 */
public class BasePath {
    public final List<String> segments;

    public BasePath(List<String> segments) {
        this.segments = segments;
    }

    /** The path without its last segment. */
    public BasePath popLast() {
        return new ResourcePath(this.segments.subList(0, this.segments.size() - 1));
    }

    /** The path with one more segment at its end. */
    public BasePath child(String segment) {
        java.util.ArrayList<String> longer = new java.util.ArrayList<>(this.segments);
        longer.add(segment);
        return new ResourcePath(longer);
    }

    public String getLastSegment() {
        return this.segments.get(this.segments.size() - 1);
    }

    public String canonicalString() {
        return String.join("/", this.segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BasePath && this.segments.equals(((BasePath) other).segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }
}
