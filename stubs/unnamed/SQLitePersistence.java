/** Stand-in: Firestore internals: the local document store's database: prepares queries and runs statements with bound values. */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The local document store's database: prepares queries and runs statements with bound values.
 */
public class SQLitePersistence {
    /** Kind of the TaggedHolder that query() returns: a database, its SQL and, later, its arguments. */
    public static final int QUERY_KIND = 2;

    public final SQLiteDatabase db;

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
    }

    /** A query on this database; bind its values with bindArgs before opening a cursor. */
    public TaggedHolder query(String sql) {
        return new TaggedHolder(this.db, QUERY_KIND, sql);
    }

    public void execute(String sql, Object... args) {
        this.db.execSQL(sql, args);
    }
}
