/*
 * Gives one Iterable over one of two source shapes, chosen by kind. With kind 0, set by the
 * AudioState/String constructor, each iterator() call splits the string anew through the
 * splitter's strategy. With kind 1, set by the list constructor, it hands both lists' iterators to
 * CombinedIterator. toString renders kind 0 as a bracketed, comma-separated list; kind 1 falls
 * back to Object's default.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhnp;

import java.util.Iterator;
import java.util.List;

/**
 * An {@link Iterable} over either the split parts of a string or two combined lists.
 */
public final class LazyCombinedIterable implements Iterable {

    public final Object first;
    public final Object second;
    /**
     * Kind 0 means first holds the input string and second holds the splitter; kind 1 means both
     * hold lists. The casts in iterator() rely on this pairing.
     */
    public final int kind;

    /**
     * The first argument is not stored.
     */
    public LazyCombinedIterable(zzhnp unused, List<?> first, List<?> second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Iterator iterator() {
        switch (kind) {
            case 0:
                AudioState splitter = (AudioState) second;
                String input = (String) first;
                return ((SplitStrategy) splitter.strategy).splitIterator(splitter, input);

            default:
                List secondList = (List) this.second;
                List firstList = (List) this.first;
                return new CombinedIterator(firstList.iterator(), secondList.iterator());

        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                ListJoiner joiner = new ListJoiner(", ");
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                // A fresh iterator is built here, so each toString call repeats the split.
                joiner.appendTo(builder, iterator());
                builder.append(']');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public LazyCombinedIterable(AudioState audioState, String input) {
        kind = 0;
        first = input;
        second = audioState;
    }
}
