/** Stand-in: internals of the merged library code: holds the context a broadcast receiver was registered with (TaskRunner kind 3 unregisters it). */
package unnamed;

import android.content.Context;

/** Holds the context a broadcast receiver was registered with (TaskRunner kind 3 unregisters it). */
public class ReceiverHost {
    public Context context;
}
