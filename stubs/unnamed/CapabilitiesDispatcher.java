/** Stand-in: ExoPlayer (media3) internals: keeps the current audio output capabilities and tells its listener when they change. */
package unnamed;

/**
 * Keeps the current audio output capabilities and tells its listener when they change. config
 * and filter are what the capabilities are read against.
 */
public final class CapabilitiesDispatcher {
    public final DataListener listener;
    public Settings config;
    public Filter filter;
    public Object current;

    public CapabilitiesDispatcher(DataListener listener) {
        this.listener = listener;
    }

    /** Stores the new capabilities; the listener hears only real changes. */
    public final void dispatch(Object capabilities) {
        if (capabilities != null && !capabilities.equals(this.current)) {
            this.current = capabilities;
            this.listener.onChanged(capabilities);
        }
    }
}
