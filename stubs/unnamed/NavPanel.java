/** Stand-in: internals of the merged library code: a side panel whose adapter shows an on/off toggle, and whose host is updated when it changes. */
package unnamed;

import android.widget.CompoundButton;

/**
 * A side panel whose adapter shows an on/off toggle, and whose host is updated when it changes.
 */
public class NavPanel {
    public Adapter adapter;
    public Host host;

    /** The adapter of the panel's list, with its toggle. */
    public static class Adapter {
        public CompoundButton toggle;
    }

    /** Refreshes what shows the panel. */
    public interface Host {
        void update();
    }
}
