/*
 * Acts as a cursor factory that binds query arguments just before each cursor is created, so the
 * query runs with values already in place. Kind 0 binds through the delegate of the wrapper held
 * as target. Any other kind treats the target as an Object array of arguments and binds them in
 * order.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

public final class TaggedCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object target;

    public TaggedCursorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db,
            SQLiteCursorDriver masterQuery,
            String editTable,
            SQLiteQuery query
    ) {
        int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                ((DelegatingWrapper) target).delegate.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(query)));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                // Binds each array element to the query in order.
                SimpleSQLiteQuery.bind(new FrameworkSQLiteProgram(query), (Object[]) target);
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
