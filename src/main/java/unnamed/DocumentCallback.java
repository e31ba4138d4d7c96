/*
 * Receives the outcome of a document operation: a success flag and the resulting
 * StorageItemDocument.
 */
package unnamed;

import it.selvitia.util.file.StorageItemDocument;

public interface DocumentCallback {

	void onResult(boolean success, StorageItemDocument resource);

}
