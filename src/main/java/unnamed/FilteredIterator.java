/*
 * Yields only the source elements that pass a filter: a predicate in mode 0, or membership in a
 * set in mode 1. Each call to a() scans forward from where the last match left off. When the
 * source runs out, a() sets b to 3 and returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgts;
import com.google.android.gms.internal.ads.zzgur;

import java.util.Iterator;
import java.util.Set;

public final class FilteredIterator extends zzgur {
    // 0: filter is a predicate, 1: filter is a set the elements must be contained in
    public final int mode;
    public final Iterator iterator;
    public final Object filter;

    public FilteredIterator(Iterator it2, zzgts predicate) {
        this.mode = 0;
        this.iterator = it2;
        this.filter = predicate;
    }

    @Override
    public final Object a() {
        Iterator it2 = this.iterator;
        switch (this.mode) {
            case 0:
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((zzgts) this.filter).a(next)) {
                        return next;
                    }
                }
                // The search ends here only when the source is exhausted, because a match returns
                // directly from inside the loop.
                break;
            default:
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((Set) this.filter).contains(next)) {
                        return next;
                    }
                }
                break;
        }
        this.b = 3;
        return null;
    }

    /**
     * Walks the first set and keeps the elements also contained in the second, in the first set's
     * iteration order.
     */
    public FilteredIterator(IntersectionView view, Set set, Set set2) {
        this.mode = 1;
        this.filter = set2;
        this.iterator = set.iterator();
    }
}
