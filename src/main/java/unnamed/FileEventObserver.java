/*
 * Watches one path with a fixed event mask and passes the path of each event to every registered
 * listener, ignoring the event code. The copy-on-write list lets listeners be added or removed
 * while an event is being dispatched without breaking the loop.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileEventObserver extends FileObserver {
    public final CopyOnWriteArrayList<Invocable2> listeners;
    public static final Object lock = new Object();
    public static final LinkedHashMap cache = new LinkedHashMap();

    public FileEventObserver(String path) {
        super(path, 128);
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String path) {
        Iterator<Invocable2> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(path);
        }
    }
}
