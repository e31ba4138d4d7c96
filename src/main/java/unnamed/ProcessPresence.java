/*
 * Describes the current process: the pid read at construction plus three LazyValue fields, each
 * built from an initializer. withCurrentProcess adds this process's name and details to a map.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ProcessPresence {
    public boolean registered;
    public final Context context;
    public final LazyValue processName;
    public final int pid;
    public final LazyValue processDetails;
    public final LazyValue derivedValue;

    public ProcessPresence(Context context, JsonCodec json) {
        this.context = context;
        this.processName = kotlin.a.a(new PresenceInitializer(this, 0));
        this.pid = android.os.Process.myPid();
        this.processDetails = kotlin.a.a(new SwitchingSupplier(9, json));
        this.derivedValue = kotlin.a.a(new PresenceInitializer(this, 1));
    }

    public final String getProcessName() {
        return (String) processName.getValue();
    }

    // Adds an entry for the current process, keyed by its name.
    public final Map withCurrentProcess(Map map) {
        LazyValue details = this.processDetails;
        // A non-null map is copied into a LinkedHashMap, so the caller's map is left as is and its
        // order is kept. An existing entry under this process name is replaced in place.
        if (map != null) {
            Map merged = new LinkedHashMap<>(map);
            merged.put(getProcessName(), new ProcessEntry(android.os.Process.myPid(), (String) details.getValue()));
            return kotlin.collections.a.T(merged);
        }
        // With no map, the result is built from a single name-to-entry pair.
        String name = getProcessName();
        ProcessEntry entry = new ProcessEntry(android.os.Process.myPid(), (String) details.getValue());
        return kotlin.collections.a.O(new Pair<>(name, entry));
    }
}
