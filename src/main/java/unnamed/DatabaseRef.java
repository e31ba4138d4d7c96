package unnamed;

/**
 * Names one database of a document-store project: project id and database id.
 */
public class DatabaseRef {
    public final String projectId;
    public final String databaseId;

    public DatabaseRef(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
