package unnamed;

/**
 * What a document-store client connects to: the database and the persistence key.
 */
public class DatabaseDescriptor {
    public final DatabaseRef database;
    public final String persistenceKey;

    public DatabaseDescriptor(DatabaseRef database, String persistenceKey) {
        this.database = database;
        this.persistenceKey = persistenceKey;
    }
}
