/** Stand-in: Firestore internals: decodes one stored overlay row and puts the overlay into the result map under its document key (kind 0). */
package unnamed;

import java.util.Map;

/**
 * Decodes one stored overlay row and puts the overlay into the result map under its document key
 * (kind 0).
 */
public class OverlayTask implements Runnable {
    public final TaggedHolder cache;
    public final byte[] bytes;
    public final int largestBatchId;
    public final Map result;

    public OverlayTask(TaggedHolder cache, byte[] bytes, int largestBatchId, Map result, int kind) {
        this.cache = cache;
        this.bytes = bytes;
        this.largestBatchId = largestBatchId;
        this.result = result;
    }

    @Override
    public void run() {
        Overlay overlay = this.cache.decodeOverlay(this.bytes, this.largestBatchId);
        synchronized (this.result) {
            this.result.put(overlay.getKey(), overlay);
        }
    }
}
