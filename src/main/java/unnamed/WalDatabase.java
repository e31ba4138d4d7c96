/*
 * Closeable database handle with a write-ahead logging switch, a name and schema info.
 */
package unnamed;

import java.io.Closeable;

public interface WalDatabase
extends Closeable
{
    void setWriteAheadLoggingEnabled(boolean enabled);
    PreferenceDatabase getSchemaInfo();

    String getDatabaseName();
}
