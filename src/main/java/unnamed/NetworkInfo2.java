/*
 * Value object pairing a network type with a mobile subtype, either of which may be null.
 * toString, hashCode and equals are all derived from the two fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class NetworkInfo2 extends NetworkInfo {
    public final NetworkConnectionInfo$MobileSubtype mobileSubtype;
    public final NetworkConnectionInfo$NetworkType networkType;

    public NetworkInfo2(NetworkConnectionInfo$NetworkType networkType, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    public final int hashCode() {
        NetworkConnectionInfo$NetworkType networkType = this.networkType;
        // A null field contributes 0. The first hash is XORed with 1000003 and multiplied by
        // 1000003, then XORed with the second hash. With both fields null this is (0 ^ 1000003) *
        // 1000003, which overflows and wraps in int arithmetic.
        int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
        return hashCode ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkInfo) {
            NetworkInfo other = (NetworkInfo) obj;
            NetworkConnectionInfo$NetworkType networkType = this.networkType;
            // A null field matches only another null; a non-null field uses its own equals. Both
            // fields must match for the result to be true.
            if (networkType != null ? networkType.equals(((NetworkInfo2) other).networkType) : ((NetworkInfo2) other).networkType == null) {
                NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
                NetworkConnectionInfo$MobileSubtype otherMobileSubtype = ((NetworkInfo2) other).mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(otherMobileSubtype) : otherMobileSubtype == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
