/*
 * Holds five immutable option values and returns them through the parent type's accessors a() to
 * e(), in constructor order. equals, hashCode and toString also account for two timeout and cache
 * flags that this class does not store and treats as false in each of them. clientVersion must be
 * non-null, because equals, hashCode and toString all dereference it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfxs;

public final class AdShield2Options extends zzfxs {
    public final String clientVersion;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;
    public final long querySignalsTimeoutMs;
    public final long querySignalsCacheTtlSeconds;

    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    @Override
    public final String a() {
        return this.clientVersion;
    }

    @Override
    public final boolean b() {
        return this.shouldGetAdvertisingId;
    }

    @Override
    public final boolean c() {
        return this.isGooglePlayServicesAvailable;
    }

    @Override
    public final long d() {
        return this.querySignalsTimeoutMs;
    }

    @Override
    public final long e() {
        return this.querySignalsCacheTtlSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any instance of the parent type can match, not only this class, because the other side
        // is read only through its accessors a() to e().
        if (obj instanceof zzfxs) {
            zzfxs other = (zzfxs) obj;
            if (this.clientVersion.equals(other.a())) {
                if (this.shouldGetAdvertisingId == other.b() && this.isGooglePlayServicesAvailable == other.c() && this.querySignalsTimeoutMs == other.d() && this.querySignalsCacheTtlSeconds == other.e()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one value and multiplies by 1000003. A boolean adds 1231 for true and
        // 1237 for false, as Boolean.hashCode does, and the int cast keeps only the low 32 bits of
        // each long.
        boolean shouldGetAdvertisingId = this.shouldGetAdvertisingId;
        boolean isGooglePlayServicesAvailable = this.isGooglePlayServicesAvailable;
        long querySignalsTimeoutMs = this.querySignalsTimeoutMs;
        long querySignalsCacheTtlSeconds = this.querySignalsCacheTtlSeconds;
        // 1237 is the hash of the constant false flags enableQuerySignalsTimeout and enableQuerySignalsCache
        int hash = ((((((this.clientVersion.hashCode() ^ 1000003) * 1000003 ^ (true != shouldGetAdvertisingId ? 1237 : 1231)) * 1000003
                ^ (true != isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003 ^ 1237) * 1000003 ^ (int) querySignalsTimeoutMs) * 1000003 ^ 1237) * 1000003;
        // The cache TTL is XORed in last, with no multiply after it. For example, a TTL of 2^32 +
        // 5 adds the same 5 as a TTL of 5.
        return (int) querySignalsCacheTtlSeconds ^ hash;
    }

    @Override
    public final String toString() {
        String clientVersion = this.clientVersion;
        boolean shouldGetAdvertisingId = this.shouldGetAdvertisingId;
        boolean isGooglePlayServicesAvailable = this.isGooglePlayServicesAvailable;
        long querySignalsTimeoutMs = this.querySignalsTimeoutMs;
        long querySignalsCacheTtlSeconds = this.querySignalsCacheTtlSeconds;
        // Presizes the builder from the printed lengths of the values plus fixed allowances for
        // the labels. StringBuilder still grows if the estimate is short.
        StringBuilder sb = new StringBuilder(clientVersion.length() + 56 + String.valueOf(shouldGetAdvertisingId).length() + 32 + String.valueOf(isGooglePlayServicesAvailable).length() + 57 + String.valueOf(querySignalsTimeoutMs).length() + 61 + String.valueOf(querySignalsCacheTtlSeconds).length() + 1);
        sb.append("AdShield2Options{clientVersion=");
        sb.append(clientVersion);
        sb.append(", shouldGetAdvertisingId=");
        sb.append(shouldGetAdvertisingId);
        sb.append(", isGooglePlayServicesAvailable=");
        sb.append(isGooglePlayServicesAvailable);
        // Both flags are written as a literal false because no field backs them, so the text shows
        // them as false for every instance.
        sb.append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=");
        sb.append(querySignalsTimeoutMs);
        sb.append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=");
        sb.append(querySignalsCacheTtlSeconds);
        sb.append("}");
        return sb.toString();
    }
}
