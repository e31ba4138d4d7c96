/** Stand-in: gRPC/OkHttp internals: journal-backed disk cache: the state TaskRunnable kind 11 reads when it trims the cache and rebuilds the journal. */
package unnamed;

import java.io.IOException;

/**
 * Journal-backed disk cache: the state TaskRunnable kind 11 reads when it trims the cache and
 * rebuilds the journal. Trimming and journal writing belong to the subclass.
 */
public abstract class DiskCache {
    public boolean initialized;
    public boolean closed;
    /** Set when the last trim failed. */
    public boolean trimFailed;
    /** Set when the last journal rebuild failed. */
    public boolean rebuildFailed;
    /** Journal lines that no longer describe a live entry. */
    public int redundantOpCount;
    public BufferedJournalSink journalWriter;

    /** Removes entries until the cache fits its size limit. */
    public abstract void trimToSize();

    /** Whether the journal holds enough redundant lines to be rewritten. */
    public abstract boolean journalRebuildRequired();

    /** Writes a new journal with only the live entries. */
    public abstract void rebuildJournal() throws IOException;
}
