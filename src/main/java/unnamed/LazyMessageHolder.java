/*
 * Holds a message that can be rebuilt lazily from delayedMessage with a fixed extension registry,
 * caching the result in a volatile field. getMessage checks the field, then rebuilds it under a
 * lock. A failed rebuild is remembered, so later calls fail at once. On any zzifh it falls back to
 * the message derived at construction. equals, hashCode and toString all defer to getMessage.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzidl;
import com.google.android.gms.internal.ads.zzidz;
import com.google.android.gms.internal.ads.zzifh;
import com.google.android.gms.internal.ads.zzifz;

public final class LazyMessageHolder {
    public final zzidz extensionRegistry;
    public volatile zzifz lazyMessage;
    public volatile zzidl delayedMessage;
    public volatile boolean corrupted;
    public final zzifz parsedMessage;

    public LazyMessageHolder(zzifz message) {
        if (message == null) {
            FlexibleAdapter.throwIllegalArgument("message cannot be null");
            // Makes sure the constructor cannot go on past a null message even if the helper
            // returns normally.
            throw null;
        }
        this.lazyMessage = message;
        this.parsedMessage = message.d();
        zzidz registry = zzidz.b;
        int i = Constants2.value;
        this.extensionRegistry = zzidz.c;
        this.delayedMessage = null;
        this.corrupted = false;
    }

    public final zzifz getMessage() {
        try {
            // The rebuild runs only after lazyMessage has been cleared; the constructor leaves it
            // non-null.
            if (this.lazyMessage == null) {
                synchronized (this) {
                    // After one failed rebuild, each later call throws here and, through the outer
                    // catch, returns parsedMessage.
                    if (this.corrupted) {
                        throw new zzifh("Repeat access to corrupted lazy field");
                    }
                    try {
                        this.lazyMessage = this.parsedMessage.g().b(this.delayedMessage, this.extensionRegistry);
                    } catch (zzifh e) {
                        this.corrupted = true;
                        throw e;
                    }
                }
            }
            return this.lazyMessage;
        } catch (zzifh e) {
            zzidz registry = zzidz.b;
            return this.parsedMessage;
        }
    }

    public final boolean equals(Object obj) {
        return getMessage().equals(obj);
    }

    public final int hashCode() {
        return getMessage().hashCode();
    }

    public final String toString() {
        return getMessage().toString();
    }
}
