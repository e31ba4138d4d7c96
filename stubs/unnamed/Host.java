/** Stand-in: ExoPlayer (media3) internals: the owner of an event dispatcher that events of its holder are posted through. */
package unnamed;

/**
 * The owner of an event dispatcher that events of its holder are posted through.
 */
public final class Host {
    public final EventDispatcher eventDispatcher;

    public Host(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
