/** Stand-in: Play services internals: carries a batch-upload request's listener to the measurement service, with the task that asked. */
package unnamed;

/** Carries a batch-upload request's listener to the measurement service, with the task that asked. */
public final class BatchUploadCallback {
    public final BatchUploadListener listener;

    public BatchUploadCallback(MeasurementTask task, BatchUploadListener listener) {
        this.listener = listener;
    }
}
