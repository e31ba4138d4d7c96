/*
 * Accumulates one change type per document in the changes map and converts it into
 * ViewSnapshotData. Documents are sorted into added, modified and removed key sets, which are
 * passed on with the current resume token and cached-results flag. version and syncedCurrent are
 * kept alongside, but buildSnapshot does not read them.
 */
package unnamed;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DocumentChangeSet
{
    public int version;
    public final HashMap changes;
    public boolean syncedCurrent;
    public ByteString resumeToken;
    public boolean hasCachedResults;
    
    public DocumentChangeSet() {
        this.version = 0;
        this.changes = new HashMap();
        this.syncedCurrent = true;
        this.resumeToken = ByteString.a;
        this.hasCachedResults = false;
    }
    
    /**
     * All three sets start from EMPTY_KEY_SET and are reassigned from a(doc). Ordinal 0 goes to
     * removedKeys, 1 to addedKeys and 2 to modifiedKeys; any other ordinal, such as 3, goes to
     * MathUtils.fail.
     */
    public final ViewSnapshotData buildSnapshot() {
        ga1 addedKeys = DomainDoc.EMPTY_KEY_SET;
        final Iterator iterator = this.changes.entrySet().iterator();
        ga1 modifiedKeys = addedKeys;
        ga1 removedKeys = modifiedKeys;
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final DomainDoc domainDoc = (DomainDoc)entry.getKey();
            final DocumentViewChange.Type type = (DocumentViewChange.Type)entry.getValue();
            final int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        MathUtils.fail("Encountered invalid change type: %s", type);
                        throw null;
                    }
                    modifiedKeys = modifiedKeys.a(domainDoc);
                    continue;
                }
                addedKeys = addedKeys.a(domainDoc);
                continue;
            }
            removedKeys = removedKeys.a(domainDoc);
        }
        return new ViewSnapshotData(this.resumeToken, this.hasCachedResults, addedKeys, modifiedKeys, removedKeys);
    }
}
