/** Stand-in: WorkManager internals: the shared statement that deletes the system id of one work spec; kind 0 is the only one. */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that deletes the system id of one work spec; kind 0 is the only one.
 */
public class DeleteSystemIdStatement extends SharedSQLiteStatement {
    public DeleteSystemIdStatement(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
