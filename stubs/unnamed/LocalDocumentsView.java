/** Stand-in: Firestore internals: local documents of the merged document-store code: the stored remote documents and the overlay cache, and the views of documents with their overlays applied. */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Local documents of the merged document-store code: the stored remote documents and the overlay
 * cache, and the views of documents with their overlays applied.
 */
public class LocalDocumentsView {
    public Object remoteDocuments;
    public Object overlays;

    /** Adds to overlays those of keys it lacks; the overlay cache here gives no more. */
    public void populateOverlays(Map overlays, Set keys) {
    }

    /** The document of each key, as a computed document. */
    public HashMap computeViews(Map documents, Map overlays, Set existenceStateChanged) {
        HashMap result = new HashMap();
        for (Object o : documents.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            result.put(entry.getKey(), new ComputedDocument((com.google.firebase.firestore.model.a) entry.getValue()));
        }
        return result;
    }
}
