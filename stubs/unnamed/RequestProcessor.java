/** Stand-in: AndroidX/Material internals: serves pending requests for the current configuration (TaskRunner kinds 18 to 20). */
package unnamed;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** Serves pending requests for the current configuration (TaskRunner kinds 18 to 20). */
public class RequestProcessor {
    public Executor executor;
    public RequestConfig config;
    public Consumer<LayoutChangeCallback> listeners;
    /** Requests not yet delivered. */
    public final java.util.List<PendingRequest> requests = new java.util.ArrayList<>();

    /**
     * The first request whose key is the given value; when remove is true it is also taken out.
     * Null when none matches.
     */
    public PendingRequest findRequest(Object current, boolean remove) {
        for (PendingRequest request : this.requests) {
            if (request.key == null ? current == null : request.key.equals(current)) {
                if (remove) {
                    this.requests.remove(request);
                }
                return request;
            }
        }
        return null;
    }
}
