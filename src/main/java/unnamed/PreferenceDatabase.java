/*
 * Closeable wrapper around one SQLiteDatabase that forwards transaction, statement, SQL and query
 * calls and adds an upsert for the Preference table. Two shared lazy values use publication mode,
 * so concurrent first access may run an initializer more than once, but every caller sees the same
 * stored value.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PreferenceDatabase implements Closeable {

    /**
     * Shared zero-length array passed as the selection arguments of every query.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public static final Lazy preferenceDao = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(9));

    public static final Lazy preferenceRequests = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(10));

    public PreferenceDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    public final SqliteStatementWrapper compileStatement(String sql) {
        // Throws NullPointerException if compileStatement returns null rather than wrapping a null
        // statement.
        return new SqliteStatementWrapper(Objects.requireNonNull(this.database.compileStatement(sql)));
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final void execSql(String sql) {
        this.database.execSQL(sql);
    }

    public final boolean isOpen() {
        return this.database.isOpen();
    }

    public final void insertPreference(Object[] bindArgs) {
        // bindArgs must hold the key first and the long value second; a row that conflicts on a
        // constraint is replaced instead of causing an error.
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", bindArgs);
    }

    public final Cursor query(SupportSQLiteQuery query) {
        DelegatingWrapper wrapper = new DelegatingWrapper(query);
        TaggedCursorFactory factory = new TaggedCursorFactory(0, wrapper);
        String sql = query.getSql();

        String[] args = PreferenceDatabase.EMPTY_ARGS;
        // The query's own arguments are not passed here; only the factory built around the query
        // receives it.
        Cursor cursor = this.database.rawQueryWithFactory(factory, sql, args, null);

        return cursor;
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
