package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Groups lyrics events into batches of text. batches holds the batches made so far, in order;
 * index maps the tick of each grouped event to the piece it became.
 */
public abstract class BaseBatcher {
    public final List batches = new ArrayList();
    public final SortedMap index = new TreeMap();
}
