/** Stand-in: datatransport internals: the event-transport runtime, set up once by the app: holds the uploader of pending events. */
package unnamed;

/**
 * The event-transport runtime, set up once by the app: holds the uploader of pending events.
 */
public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    public final Uploader uploader;

    public TransportRuntime(Uploader uploader) {
        this.uploader = uploader;
    }

    public static TransportRuntime getInstance() {
        TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException();
        }
        return runtime;
    }
}
