/** Stand-in: Firestore internals: takes each row of a query, with the cursor placed on that row. */
package unnamed;

import android.database.Cursor;

/**
 * Takes each row of a query, with the cursor placed on that row.
 */
public interface RowConsumer {

    void accept(Cursor cursor);
}
