/** Stand-in: Firestore internals: the snapshot a resolved request gives: the request and the documents it matched, in order. */
package unnamed;

/**
 * The snapshot a resolved request gives: the request and the documents it matched, in order.
 */
public class Response {
    public Response(RequestData request, Resolver documents) {
    }
}
