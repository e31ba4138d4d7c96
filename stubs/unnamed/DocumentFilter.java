/** Stand-in: Firestore internals: keeps the documents of a list that pass a filter. */
package unnamed;

import java.util.List;

/**
 * Keeps the documents of a list that pass a filter.
 */
public interface DocumentFilter {

    List matching(List documents);
}
