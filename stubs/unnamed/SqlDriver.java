/** Stand-in: Room internals: opens a connection to the database of the given name. */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Opens a connection to the database of the given name.
 */
public interface SqlDriver {

    SQLiteConnection openDatabase(String name);
}
