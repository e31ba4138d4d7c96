/*
 * Contract for running a cursor query against a Uri, then closing.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri queryUri, String[] projection, String[] queryArgs);
    void close();
}
