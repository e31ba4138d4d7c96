/** Stand-in: Firestore internals: persistence of the merged document-store code as the local store uses it: the delegate told about removed document references. */
package unnamed;

/**
 * Persistence of the merged document-store code as the local store uses it: the delegate told
 * about removed document references.
 */
public class AppCore {
    public ReferenceDelegate referenceDelegate;

    public ReferenceDelegate getReferenceDelegate() {
        return referenceDelegate;
    }
}
