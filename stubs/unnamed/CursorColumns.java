/** Stand-in: Room internals: column lookups on query results. */
package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups on query results.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    /** The index of the named column; throws when the cursor has no such column. */
    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
