package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Holds one query, fixed at construction, with no null check; it binds the query's arguments for the cursor factory.
 */
public final class DelegatingWrapper implements kotlin.Function
{
    public final SupportSQLiteQuery delegate;

    public DelegatingWrapper(final SupportSQLiteQuery delegate) {
        this.delegate = delegate;
    }
}
