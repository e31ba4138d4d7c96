/*
 * Overrides a so that it returns its second argument, extra, and drops original.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

public final class LastWinsMultimap extends com.google.common.collect.d {
    public LastWinsMultimap(AbstractMapBasedMultimap map) {
        super(map);
    }

    @Override
    public final Object a(Object original, Object extra) {
        return extra;
    }
}
