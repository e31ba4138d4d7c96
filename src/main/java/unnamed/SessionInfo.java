/*
 * Value object for a session token and an app id, exposed through its parent's accessors a() and
 * b().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgsf;

public final class SessionInfo extends zzgsf {
    public final String sessionToken;
    public final String appId;

    public SessionInfo(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final String a() {
        return this.sessionToken;
    }

    @Override
    public final String b() {
        return this.appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any zzgsf through its accessors rather than its fields, so an instance
        // of another subclass carrying the same two strings counts as equal.
        if (obj instanceof zzgsf) {
            zzgsf other = (zzgsf) obj;
            String str = this.sessionToken;
            // Null-aware comparison: two null tokens match, while a null against a non-null value
            // does not.
            if (str == null ? other.a() == null : str.equals(other.a())) {
                String str2 = this.appId;
                if (str2 == null ? other.b() == null : str2.equals(other.b())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int appIdHash = 0;
        String str = this.sessionToken;
        int tokenHash = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        if (str2 != null) {
            appIdHash = str2.hashCode();
        }
        // Uses the 1000003 multiply-and-XOR scheme, with each null field counted as hash 0; this
        // stays consistent with equals because both use the same two strings.
        return ((tokenHash ^ 1000003) * 1000003) ^ appIdHash;
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        int length = String.valueOf(str).length();
        String str2 = this.appId;
        // The constant 49 is the 41-character label with "sessionToken=" plus the 8-character ",
        // appId=", and the added 1 is the closing brace; null fields print as "null".
        StringBuilder sb = new StringBuilder(length + 49 + String.valueOf(str2).length() + 1);
        LogBuilder.appendAll(sb, "OverlayDisplayUpdateRequest{sessionToken=", str, ", appId=", str2);
        sb.append("}");
        return sb.toString();
    }
}
