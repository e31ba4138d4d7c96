/** Stand-in: Firestore internals: turns the documents a request resolved to into its Response (used by BackgroundTask's request kind). */
package unnamed;

/**
 * Turns the documents a request resolved to into its {@link Response} (used by
 * {@link BackgroundTask}'s request kind). prepare computes the changes, build applies them.
 */
public final class QueryView {
    public final RequestData request;

    public QueryView(RequestData request, ResolutionContext context) {
        this.request = request;
    }

    /** The changes against the previous result; with no previous result, all documents. */
    public Object prepare(Resolver documents, Object previousChanges) {
        return documents;
    }

    /** Applies the changes; the result is the new snapshot. */
    public Change build(Object changes, Object targetChange, boolean limboUpdates) {
        return new Change(new Response(request, (Resolver) changes));
    }

    /** The outcome of build. */
    public static final class Change {
        public final Response result;

        public Change(Response result) {
            this.result = result;
        }
    }
}
