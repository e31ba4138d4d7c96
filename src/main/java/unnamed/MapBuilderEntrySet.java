/*
 * Presents the entries of a Kotlin MapBuilder as a mutable entry collection view. Size, emptiness,
 * lookup, removal and clearing all delegate to the builder, so changes made through this view
 * change the map. Adding entries is not supported and throws UnsupportedOperationException.
 * Iteration walks the builder through MapBuilderEntryIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet extends AbstractEntryCollection {
    public final MapBuilder builder;

    @Override
    public final int getSize() {
        return this.builder.size();
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // The getClass call throws NullPointerException on a null argument before the
        // unsupported-operation exception is reached.
        entry.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not map entries can never be members, so the method returns false
        // without consulting the builder.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return this.builder.l(entry);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        return this.builder.k(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.builder;
        mapBuilder.getClass();
        return new MapBuilderEntryIterator(mapBuilder, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return this.builder.s(entry);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.builder.i();
        // The inherited bulk removal works through this view's iterator and remove, so it changes
        // the builder directly.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.builder.i();
        return super.retainAll(collection);
    }

    public MapBuilderEntrySet(MapBuilder mapBuilder) {
        super(0);
        this.builder = mapBuilder;
    }
}
