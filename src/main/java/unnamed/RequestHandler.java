package unnamed;

/**
 * The client of the Firestore document store (Firebase is not served, so it stays a stand-in):
 * only what the callers here use. A change of the signed-in user after the first one is queued
 * to it by MultiListener through BillingRunnable kind 27.
 */
public class RequestHandler {

    /** Resolves requests against the local store; none in the stand-in. */
    public RequestResolver resolver;

    public RequestHandler() {
    }

    /**
     * A client for the database, with the store's context, credential providers, queue, metadata
     * provider and components; the stand-in keeps none of them.
     */
    public RequestHandler(Object context, DatabaseDescriptor databaseInfo, Object authProvider, Object appCheckProvider, TaskQueue queue, Object metadataProvider, ClientComponents components) {
    }

    /**
     * The signed-in user changed; the stand-in keeps no user data to update.
     */
    public void handleCredentialChange() {
    }
}
