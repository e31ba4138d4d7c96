/*
 * A value object pairing an address list with attributes and a service config. equals, hashCode
 * and toString all cover the same three fields, and the list is copied and frozen at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class ResolvedAddresses {
    public final List addresses;
    public final AddressAttributes attributes;
    public final ServiceConfigHolder serviceConfig;

    /**
     * Objects.equals and Objects.hash accept null, so a null serviceConfig is allowed and two
     * nulls count as equal.
     */
    public final boolean equals(Object object) {
        if (!(object instanceof ResolvedAddresses)) {
            return false;
        }
        ResolvedAddresses other = (ResolvedAddresses) object;
        return Objects.equals(this.addresses, other.addresses) && Objects.equals(this.attributes, other.attributes) && Objects.equals(this.serviceConfig, other.serviceConfig);
    }

    public final int hashCode() {
        return Objects.hash(this.addresses, this.attributes, this.serviceConfig);
    }

    public final String toString() {
        CloseCallback stringHelper = ToStringHelpers.toStringHelper(this);
        stringHelper.add(this.addresses, "addresses");
        stringHelper.add(this.attributes, "attributes");
        stringHelper.add(this.serviceConfig, "serviceConfig");
        return stringHelper.toString();
    }

    public ResolvedAddresses(List list, AddressAttributes attributes, ServiceConfigHolder serviceConfig) {
        // The copy comes first, so later edits to the caller's list never show through. A null
        // list fails here with NullPointerException, before attributes is checked.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        // Only attributes goes through Checks.checkNotNull; serviceConfig is stored with no check.
        Checks.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.serviceConfig = serviceConfig;
    }
}
