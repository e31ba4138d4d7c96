/*
 * Wraps a zzhm message and delegates equals, hashCode and toString to it. Each of these methods
 * reads the volatile message field once into a local, so the whole call works on one value. A
 * catch of zzgs in each would switch to defaultMessage.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfg;
import com.google.android.gms.internal.play_billing.zzft;
import com.google.android.gms.internal.play_billing.zzgs;
import com.google.android.gms.internal.play_billing.zzhm;

public final class LazyMessageWrapper {
    /**
     * Volatile, so a write made on one thread is seen by later reads in the delegating methods on
     * another.
     */
    public volatile zzhm message;
    public final zzhm defaultMessage;
    public volatile zzfg cachedExtension;

    public LazyMessageWrapper(zzhm message) {
        // A null message is refused: fn.l is called, and if it returns, throw null raises a
        // NullPointerException.
        if (message == null) {
            fn.l("message cannot be null");
            throw null;
        }
        this.message = message;
        // Computed once from the constructor's message and kept final as the value the catch
        // branches fall back to.
        this.defaultMessage = message.O();
        zzft extensionRegistry = zzft.b;
        int flags = MemoryFlags.DEFAULT_FLAGS;
        this.cachedExtension = null;
    }

    @Override
    public final boolean equals(Object other) {
        zzhm current;
        try {
            // Never throws; only lets zzgs be caught below.
            if (false) {
                throw (zzgs) null;
            }
            current = this.message;
        } catch (zzgs e) {
            zzft extensionRegistry = zzft.b;
            current = this.defaultMessage;
        }
        return current.equals(other);
    }

    @Override
    public final int hashCode() {
        zzhm current;
        try {
            if (false) {
                throw (zzgs) null;
            }
            current = this.message;
        } catch (zzgs e) {
            zzft extensionRegistry = zzft.b;
            current = this.defaultMessage;
        }
        return current.hashCode();
    }

    @Override
    public final String toString() {
        zzhm current;
        try {
            if (false) {
                throw (zzgs) null;
            }
            current = this.message;
        } catch (zzgs e) {
            zzft extensionRegistry = zzft.b;
            current = this.defaultMessage;
        }
        return current.toString();
    }
}
