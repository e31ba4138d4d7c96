package unnamed;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * Makes empty LinkedHashMaps, so that grouped values keep their encounter order.
 */
public final class LinkedHashMapFactory implements Supplier {

    @Override
    public Object get() {
        return new LinkedHashMap();
    }
}
