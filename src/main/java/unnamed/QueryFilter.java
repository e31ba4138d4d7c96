/*
 * Abstract query description: a canonical id, filter and order-by lists, and a per-document match
 * test.
 */
package unnamed;

import java.util.List;

public abstract class QueryFilter {
    public abstract String getCanonicalId();

    public abstract List getFilters();

    public abstract List getOrderBy();

    public abstract boolean matches(com.google.firebase.firestore.model.a document);
}
