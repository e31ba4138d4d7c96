/*
 * Thread factory that gives every thread it makes the same name and daemon flag, both taken from
 * the constructor. Kind 0 hands creation to Util.b with those values. Any other kind builds a
 * plain Thread and sets the daemon flag before returning it unstarted, because setDaemon throws on
 * a thread that has already started.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final int kind;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory3(String str, int i, boolean z) {
        this.kind = i;
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        boolean z = this.daemon;
        String str = this.name;
        switch (i) {
            case 0:
                return Util.b(str, z, runnable);
            default:
                Thread thread = new Thread(runnable, str);
                thread.setDaemon(z);
                return thread;
        }
    }
}
