/** Stand-in: Firestore internals: index backfiller of the merged document-store code: its persistence, where the index manager (indexSource) and the local documents (documentsSource) come from, and how many documents one run may index. */
package unnamed;

/**
 * Index backfiller of the merged document-store code: its persistence, where the index manager
 * (indexSource) and the local documents (documentsSource) come from, and how many documents one
 * run may index.
 */
public class CursorMapper {
    public Object persistence;
    public Object indexSource;
    public Object documentsSource;
    public int maxDocuments;
}
