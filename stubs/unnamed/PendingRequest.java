/** Stand-in: gRPC/OkHttp internals: a request waiting to be served. */
package unnamed;

/**
 * A request waiting to be served. Its users read different parts: a receiver and key (results
 * delivered under the key), a callback and owning channel (a pending call), and the parent whose
 * executor runs its follow-up.
 */
public class PendingRequest {
    public Object receiver;
    public Object key;
    public PendingCallListener callback;
    public RequestOwner owner;
    public RequestOwner parent;
}
