/*
 * Builds a hash key from an object and an int, comparing the object by identity rather than by
 * equals. Two keys match only when they hold the same instance and the same code. hashCode follows
 * suit: System.identityHashCode times 65535, plus code.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifz;

public final class ObjectIntKey {
    public final Object target;
    public final int code;

    public ObjectIntKey(int code, zzifz target) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectIntKey)) {
            return false;
        }
        ObjectIntKey other = (ObjectIntKey) obj;
        return this.target == other.target && this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.target) * 65535 + this.code;
    }
}
