package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

/**
 * Event store of the merged transport code: the database of queued events, its clock, and the
 * guard that runs work against it.
 */
public class Provider2 {
    /** Clock of the store. */
    public interface Clock {
        long getTime();
    }

    public final SQLiteDatabase database;
    public final Clock clock;

    public Provider2(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs function inside one transaction and gives back its result. */
    public Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs work and gives back its result. */
    public Object submit(Invocable work) {
        return work.execute();
    }

    /** Adds count to the events dropped for reason under transportName. */
    public void recordDroppedEvents(long count, Object reason, String transportName) {
        getDatabase().execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[]{transportName, String.valueOf(reason)});
        getDatabase().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, transportName, String.valueOf(reason)});
    }

    /** The ids as "(1, 2, 3)", for an IN clause. */
    public static String formatIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
