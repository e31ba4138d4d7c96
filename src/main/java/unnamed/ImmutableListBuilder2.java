/*
 * Collects values by index into a list holding one slot per pattern element, then y publishes an
 * unmodifiable snapshot through c. s discards both l and the list, after which x and y do nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwt;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableListBuilder2 extends com.google.android.gms.internal.ads.n1 {
    public List values;

    public ImmutableListBuilder2(zzgwt rulesPattern, boolean isCaseSensitive) {
        super(rulesPattern, isCaseSensitive, true);
        List literalChars;
        if (rulesPattern.isEmpty()) {
            literalChars = Collections.emptyList();
        } else {
            int capacity = rulesPattern.size();
            SpanUtils.checkNonNegative(capacity, "initialArraySize");
            literalChars = new ArrayList(capacity);
        }
        // Pre-filling with nulls makes set(i, ...) in x valid for every index below the pattern
        // size; an empty pattern gets the immutable empty list, and the loop never runs.
        for (int i = 0; i < rulesPattern.size(); i++) {
            literalChars.add( null);
        }
        values = literalChars;
            this.w();
    }

    @Override
    public final void y() {
        List<ValueHolder> literalChars = this.values;
        if (literalChars != null) {
            int capacity = literalChars.size();
            SpanUtils.checkNonNegative(capacity, "initialArraySize");
            List<Object> list = new ArrayList<>(capacity);
            for (ValueHolder holder : literalChars) {
                // Slots never set through x stay null in the published list.
                list.add(holder != null ? holder.value : null);
            }
            this.c(Collections.unmodifiableList(list));
        }
    }

    @Override
    public final void s(int i) {
        this.l = null;
        this.values = null;
    }

    @Override
    public final void x(int i, Object obj) {
        List<ValueHolder> literalChars = this.values;
        if (literalChars != null) {
            literalChars.set(i, new ValueHolder(obj));
        }
    }
}
