/*
 * Turns an AddressGroup into a comparable key. Each SocketAddress becomes its toString text, the
 * texts are sorted, and the array hash is computed once. Two groups listing the same addresses in
 * a different order are therefore equal and hash alike.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class AddressSet {
    public final String[] addresses;
    public final int hash;

    public AddressSet(AddressGroup addressGroup) {
        Checks.checkNotNull(addressGroup, "");
        List<SocketAddress> addrs = addressGroup.addresses;
        this.addresses = new String[addrs.size()];
        int i = 0;
        for (SocketAddress sa : addrs) {
          this.addresses[i] = sa.toString();
          i++;
        }
        // Sorting before hashing makes order irrelevant: [b, a] and [a, b] both store [a, b].
        // Duplicates are kept, so [a, a] and [a] still differ.
        Arrays.sort(this.addresses);
        this.hash = Arrays.hashCode(this.addresses);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AddressSet)) return false;
        AddressSet that = (AddressSet) o;
        // The cached hash rejects most mismatches cheaply, and equal hashes still go on to a full
        // element comparison.
        if (that.hash != this.hash) return false;
        if (that.addresses.length != this.addresses.length) return false;
        return Arrays.equals(that.addresses, this.addresses);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.addresses);
    }
}
