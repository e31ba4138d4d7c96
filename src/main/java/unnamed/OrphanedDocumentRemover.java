/*
 * Handles one cursor row per accept call while document paths are scanned. It deletes the
 * target_documents row at target_id 0 for each document that is neither in the in-memory reference
 * set nor has rows in document_mutations. State across calls lives in the arrays and list the
 * caller passes in: removedCount[0] counts removals, orphans collects the removed keys, and
 * lastKey[0] holds the last key seen.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class OrphanedDocumentRemover implements CursorConsumer {
    public final DatabaseHolder database;
    public final int[] removedCount;
    public final ArrayList orphans;
    public final DocumentKey[] lastKey;

    public OrphanedDocumentRemover(DatabaseHolder databaseHolder, int[] removedCount, ArrayList orphans, DocumentKey[] lastKey) {
        this.database = databaseHolder;
        this.removedCount = removedCount;
        this.orphans = orphans;
        this.lastKey = lastKey;
    }

    @Override // unnamed.CursorConsumer
    public final void accept(Object obj) {
        boolean moveToFirst;
        Cursor cursor = (Cursor) obj;
        DatabaseHolder databaseHolder = this.database;
        SqlDatabase sqlDatabase = (SqlDatabase) databaseHolder.database;
        // Column 0 of the row must hold an encoded document path.
        DocumentKey fromPath = ObjectUtils.fromPath(cursor.getString(0));
        ComparableItem comparableItem = new ComparableItem(fromPath);
        boolean contains = ((ReferenceSet) databaseHolder.referenceSet).contains(comparableItem);
        DocumentKey documentKey = comparableItem.key;
        // A referenced document skips the database query entirely and is kept.
        if (contains) {
            moveToFirst = true;
        } else {
            Holder compile = sqlDatabase.compile("SELECT 1 FROM document_mutations WHERE path = ?");
            compile.bind(ObjectUtils.encodePath(documentKey));
            Cursor executeQuery = compile.executeQuery();
            // The query cursor is closed on both the normal and the failing path. An error while
            // closing is attached to the original error as suppressed.
            try {
                moveToFirst = executeQuery.moveToFirst();
            } catch (Throwable error) {
                if (executeQuery != null) {
                    try {
                        executeQuery.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            executeQuery.close();
        }
        // Only documents with no reference and no mutation row are counted, recorded and deleted.
        if (!moveToFirst) {
            this.removedCount[0]++;
            this.orphans.add(comparableItem);
            sqlDatabase.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", ObjectUtils.encodePath(documentKey));
        }
        // Updated for every row, whether it was kept or removed.
        this.lastKey[0] = fromPath;
    }
}
