/*
 * Runs one of several two-argument operations, chosen by the index fixed at construction, and
 * casts both arguments to whatever that case needs. Most cases are fold steps over context
 * elements: joining their text, merging one element into a context chain, counting or finding
 * ThreadLocalEntry elements, and pushing their values onto a ThreadLocalStack. Two cases turn an
 * enum ordinal into -1, 0 or 1, and the rest hand their arguments to outside helpers.
 */
package unnamed;

import android.os.Bundle;

import com.inmobi.media.Mc;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import java.util.Map;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;

public final class ContextFolder implements TwoArgFunction {

    /**
     * Selects the branch in invoke. Any value outside 0 to 12 falls through to the default branch.
     */
    public final int index;

    public ContextFolder(int index) {
        super();
        this.index = index;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        // Starts at -1 and stays there in cases 0 and 1 when the ordinal is the opposite extreme.
        int result = -1;

        switch (index) {
            // Maps ordinal 0 to 1, ordinal 2 to -1 and any other ordinal to 0, so ordinal 1 gives
            // 0.
            case 0: {
                int ordinal = com.google.firebase.firestore.model.b.a((DocumentValue) first, (DocumentValue) second).ordinal();
                if (ordinal == 0) {
                    result = 1;
                } else if (ordinal != 2) {
                    result = 0;
                }
                return result;
            }

            // Case 0 with the signs swapped: ordinal 2 gives 1, ordinal 0 gives -1 and any other
            // gives 0.
            case 1: {
                int ordinal = com.google.firebase.firestore.model.b.a((DocumentValue) first, (DocumentValue) second).ordinal();
                if (ordinal == 2) {
                    result = 1;
                } else if (ordinal != 0) {
                    result = 0;
                }
                return result;
            }

            // Joins element texts with ", " and puts no separator before the first one: folding A
            // and then B from "" gives "A", then "A, B".
            case 2: {
                String acc = (String) first;
                Element2 el = (Element2) second;
                if (acc.length() == 0) {
                    return el.toString();
                }
                return acc + ", " + el;
            }

            // Adds one element to a context chain. Any element with the same key is dropped first,
            // so the new element replaces it. An empty remainder yields the element alone.
            case 3: {
                ContextChain acc = (ContextChain) first;
                Element2 element = (Element2) second;
                ContextChain combined = element;
                ContextChain removed = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    InterceptorKey key = InterceptorKey.INSTANCE;
                    // An interceptor in the remainder is taken out and placed first in the new
                    // CombinedContext, wrapping the element and whatever is left, so adding
                    // elements never buries it.
                    Interceptor interceptor = (Interceptor) removed.get(key);
                    if (interceptor == null) {
                        combined = new CombinedContext(element, removed);
                    } else {
                        ContextChain rest = removed.minusKey(key);
                        if (rest == empty) {
                            combined = new CombinedContext(interceptor, combined);
                        } else {
                            combined = new CombinedContext(interceptor, new CombinedContext(element, rest));
                        }
                    }
                }
                return combined;
            }

            // Ignores the second argument and returns the first unchanged as a Boolean.
            case 4:
                return (Boolean) first;

            // Cases 5 and 6 both add the element to the chain with plus.
            case 5:
                return ((ContextChain) first).plus((Element2) second);

            case 6:
                return ((ContextChain) first).plus((Element2) second);

            case 7:
                return Mc.a((Bundle) first, (String) second);

            // Counts steps and ignores the element: 3 becomes 4.
            case 8: {
                int value = (Integer) first;
                return value + 1;
            }

            // Counts ThreadLocalEntry elements in a compact form, and other elements leave the
            // accumulator untouched. Starting from 0, the first entry replaces the count with the
            // entry itself. A second entry finds a non-Integer, treats it as 1 and gives 2, and a
            // third gives 3.
            case 9: {
                Element2 element = (Element2) second;
                if (element instanceof ThreadLocalEntry) {
                    Integer count = null;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int intValue = 1;
                    if (count != null) {
                        intValue = count;
                    }
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }

            // Keeps the first ThreadLocalEntry found. Once the accumulator is non-null it is
            // returned unchanged, and null means no entry has been seen yet.
            case 10: {
                ThreadLocalEntry found = (ThreadLocalEntry) first;
                Element2 element = (Element2) second;
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadLocalEntry) {
                    return (ThreadLocalEntry) element;
                }
                return null;
            }

            // For each ThreadLocalEntry, saves the thread-local's current value and installs the
            // entry's value. The old value and the entry are written at the same slot, so the
            // values can later be restored in pairs. The arrays must have room for every entry, or
            // the write throws ArrayIndexOutOfBoundsException.
            case 11: {
                ThreadLocalStack stack = (ThreadLocalStack) first;
                Element2 el3 = (Element2) second;
                if (el3 instanceof ThreadLocalEntry) {
                    ThreadLocalEntry entry = (ThreadLocalEntry) el3;
                    ContextChain stackContext = stack.context;
                    ThreadLocal tl = entry.threadLocal;
                    Object oldValue = tl.get();
                    tl.set(entry.value);
                    Object[] values = stack.values;
                    int position = stack.index;
                    values[position] = oldValue;
                    ThreadLocalEntry[] elements = stack.elements;
                    // The index is advanced before the entry is stored, but both writes use the
                    // saved position, so the value and the entry stay aligned.
                    stack.index = position + 1;
                    elements[position] = entry;
                }
                return stack;
            }

            // The JSONObject comes from the first argument and the int from the second, and they
            // are passed in that order.
            case 12: {
                int i = (Integer) second;
                JSONObject json = (JSONObject) first;
                return TimeoutConfigurations.a(json, i);
            }

            // Every index not matched above ends here, with the first argument as a String and the
            // second as a Map.
            default:
                return com.inmobi.media.xi.a((String) first, (Map) second);
        }
    }
}
