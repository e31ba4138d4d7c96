package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Specialized iterator that will return values of iterated {@link Map.Entry} values.
 */
public final class ValueIterator extends MappingIterator
{
    public ValueIterator(Iterator<?> src, int state) {
        super(src, state);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object mapPrimary(Object input) {
        // Each element must be a Map.Entry or this throws ClassCastException; a null value is
        // returned as is.
        return ((Map.Entry<?,Object>) input).getValue();
    }
}
