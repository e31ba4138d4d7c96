/** Stand-in: Firestore internals: local storage that runs work inside a named transaction; runTransaction gives the work's result. */
package unnamed;

/**
 * Local storage that runs work inside a named transaction; runTransaction gives the work's
 * result.
 */
public interface Persistence {
    Object runTransaction(String action, Object work);
}
