/** Stand-in: merged library code internals: holds the context a broadcast receiver was registered with (TaskRunner kind 3 unregisters it). */
package unnamed;

import android.content.Context;

/** Holds the context a broadcast receiver was registered with (TaskRunner kind 3 unregisters it). */
public class ReceiverHost {
    public Context context;
}
