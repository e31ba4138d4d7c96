/** Stand-in: WorkManager internals: inserts rows of the work database; kind 2 writes SystemIdEntry rows into SystemIdInfo. */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts rows of the work database; kind 2 writes SystemIdEntry rows into SystemIdInfo.
 */
public class EntityInserter extends EntityInsertionAdapter {
    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        SystemIdEntry entry = (SystemIdEntry) value;
        if (entry.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entry.workSpecId);
        }
        statement.bindLong(2, entry.systemId);
    }
}
