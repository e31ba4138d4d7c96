/** Stand-in: Play services internals: told when the measurement service has uploaded the stored batches it was asked to upload. */
package unnamed;

/** Told when the measurement service has uploaded the stored batches it was asked to upload. */
public interface BatchUploadListener {
}
