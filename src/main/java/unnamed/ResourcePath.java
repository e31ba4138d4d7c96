package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The path of a document or collection in the local document store.
 */
public class ResourcePath extends BasePath {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.<String>emptyList());

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    /** "rooms/abc" gives the segments rooms, abc; an empty string gives EMPTY. */
    /** This path with one more segment at the end. */
    public ResourcePath child(String segment) {
        java.util.ArrayList<String> longer = new java.util.ArrayList<>(this.segments);
        longer.add(segment);
        return new ResourcePath(longer);
    }

    public static ResourcePath fromString(String path) {
        return path.isEmpty() ? EMPTY : new ResourcePath(Arrays.asList(path.split("/")));
    }
}
