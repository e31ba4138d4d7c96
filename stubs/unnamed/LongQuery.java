/** Stand-in: Room internals: a query whose IN list may be longer than SQLite takes at once: each subquery binds the fixed head arguments and as many list values as fit under LIMIT bound arguments. */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A query whose IN list may be longer than SQLite takes at once: each subquery binds the fixed head
 * arguments and as many list values as fit under LIMIT bound arguments.
 */
public class LongQuery {
    public static final int LIMIT = 900;

    public final SQLitePersistence db;
    public final String head;
    public final List argsHead;
    public final Iterator argsIterator;
    public final String tail;

    public LongQuery(SQLitePersistence db, String head, List argsHead, List argsIter, String tail) {
        this.db = db;
        this.head = head;
        this.argsHead = argsHead;
        this.argsIterator = argsIter.iterator();
        this.tail = tail;
    }

    public TaggedHolder nextSubquery() {
        ArrayList args = new ArrayList(this.argsHead);
        StringBuilder sql = new StringBuilder(this.head);
        for (int i = 0; this.argsIterator.hasNext() && i < LIMIT - this.argsHead.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append("?");
            args.add(this.argsIterator.next());
        }
        sql.append(this.tail);
        TaggedHolder query = this.db.query(sql.toString());
        query.bindArgs(args.toArray());
        return query;
    }
}
