/*
 * Pairs a key with the Timeline read from the given entry once, at construction; later changes to
 * entry.timeline are not seen.
 */
package unnamed;

public final class ScopedHolder implements Keyed {
    public final Object key;

    public Timeline owner;

    public ScopedHolder(Object obj, TimelineEntry entry) {
        this.key = obj;

        owner = entry.timeline;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Timeline getOwner() {
        return owner;
    }
}
