package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Holds the outputs a reader writes its samples to. Built with a kind and arguments (kind 1), it
 * is the cursor factory of a query and binds those arguments, in order, before the query runs.
 */
public class Holder implements SQLiteDatabase.CursorFactory {
    public Object outputs;
    public int kind;
    public Object[] args;
    public boolean active;

    public Holder() {
    }

    public Holder(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < this.args.length; i++) {
            Object arg = this.args[i];
            int index = i + 1;
            if (arg == null) {
                query.bindNull(index);
            } else if (arg instanceof String) {
                query.bindString(index, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                query.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                query.bindDouble(index, (Double) arg);
            } else if (arg instanceof byte[]) {
                query.bindBlob(index, (byte[]) arg);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Runs a task handed to this holder as an executor (TaskRunner kind 22). */
    public void runTask(Runnable task) {
        task.run();
    }
}
