/*
 * Set view whose size and clearing are forwarded to a backing map, with kind 0 for the HashBiMap
 * from the first constructor and kind 1 for the cache map from the second. Iteration is handed to
 * MapBackedSetIterator, and subclasses supply elements by index.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Set view backed either by a {@link HashBiMap} or by a cache map; {@link #kind} tells which.
 */
public abstract class MapBackedSet extends AbstractSet {

	public final int kind;

	public final AbstractMap map;

	public MapBackedSet(HashBiMap map) {
		super();
		kind = 0;
		this.map = map;
	}

	public abstract Object elementAt(int index);

	@Override
	public final void clear() {
		// Clears the backing map itself, so the entries are gone for every other view of that map
		// as well.
		switch (kind) {
			case 0: {
				HashBiMap bimap = (HashBiMap) map;
				bimap.clear();
				break;
			}

			default: {
				com.google.common.cache.d cache = (com.google.common.cache.d) map;
				cache.clear();
				break;
			}

		}
	}

	@Override
	public boolean isEmpty() {
		// Only kind 1 asks the cache directly; other kinds use AbstractSet.isEmpty, which checks
		// size() == 0.
		switch (kind) {
			case 1: {
				com.google.common.cache.d cache = (com.google.common.cache.d) map;
				return cache.isEmpty();
			}

			default: {
				return super.isEmpty();
			}

		}
	}

	@Override
	public Iterator iterator() {
		return new MapBackedSetIterator(this);
	}

	@Override
	public final int size() {
		switch (kind) {
			case 0: {
				HashBiMap bimap = (HashBiMap) map;
				return bimap.c;
			}

			default: {
				com.google.common.cache.d cache = (com.google.common.cache.d) map;
				return cache.size();
			}

		}
	}

	public MapBackedSet(com.google.common.cache.d cache) {
		super();
		kind = 1;
		map = cache;
	}
}
