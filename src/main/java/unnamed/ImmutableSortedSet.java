/*
 * Holds a sorted set as an immutable Resolver tree. Insert and remove return a new set that wraps
 * the changed root, and leave this one untouched. Small inputs become a sorted LeafResolver of
 * parallel key and value arrays, and larger ones are built by TreeResolver.build.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ImmutableSortedSet implements Iterable {
	public final Resolver root;


	public ImmutableSortedSet(List list, Comparator comparator) {
		Map emptyMap = Collections.EMPTY_MAP;
		Resolver aVLSortedMap;
		// Lists under 25 elements are sorted in place, which reorders the caller's list, and are
		// then copied into arrays; 25 or more go to TreeResolver.build.
		if (list.size() < 25) {
			Collections.sort(list, comparator);
			int size = list.size();
			Object[] objArr = new Object[size];
			Object[] objArr2 = new Object[size];
			Iterator it = list.iterator();
			int i = 0;
			while (it.hasNext()) {
				Object next = it.next();
				objArr[i] = next;
				// Every lookup in the empty map yields null, so each value slot ends up null.
				objArr2[i] = emptyMap.get(next);
				i++;
			}
			aVLSortedMap = new LeafResolver(comparator, objArr, objArr2);
		} else {
			aVLSortedMap = TreeResolver.build(list, emptyMap, comparator);
		}
		this.root = aVLSortedMap;
	}

	public ImmutableSortedSet(Resolver resolver) {
		this.root = resolver;
	}


	public final ImmutableSortedSet remove(Object previousKey) {
		return new ImmutableSortedSet(this.root.remove(previousKey, null));
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ImmutableSortedSet)) {
			return false;
		}
		return this.root.equals(((ImmutableSortedSet) obj).root);
	}

	public final SortedIterator iteratorFrom(PairItem callback) {
		return new SortedIterator(this.root.iteratorFrom(callback), 0);
	}

	public final ImmutableSortedSet insert(Object obj) {
		Resolver resolver = this.root;
		Resolver insert = resolver.insert(obj);
		// When the resolver hands back its own root, this set is returned instead of a new
		// wrapper.
		if (insert == resolver) {
			return this;
		}
		return new ImmutableSortedSet(insert);
	}

	@Override
	public final int hashCode() {
		return this.root.hashCode();
	}

	@Override public final Iterator iterator() {
		return new SortedIterator(this.root.iterator(), 0);
	}
}
