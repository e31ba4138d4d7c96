/** Stand-in: AndroidX/Material internals: the document keys a view of one target gained and lost, and whether the view came from cache. */
package unnamed;

/**
 * The document keys a view of one target gained and lost, and whether the view came from cache.
 */
public final class LocalViewChanges {
    public final int targetId;
    public final boolean fromCache;
    public final ImmutableSortedSet added;
    public final ImmutableSortedSet removed;

    public LocalViewChanges(int targetId, boolean fromCache, ImmutableSortedSet added, ImmutableSortedSet removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
