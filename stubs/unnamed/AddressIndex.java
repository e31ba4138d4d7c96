/** Stand-in: gRPC/OkHttp internals: position in a list of address groups: the group and the address within it. */
package unnamed;

import java.util.List;

/** Position in a list of address groups: the group and the address within it. */
public class AddressIndex {
    public List groups;
    public int groupIndex;
    public int addressIndex;

    /** Moves back to the first address of the first group. */
    public void reset() {
        this.groupIndex = 0;
        this.addressIndex = 0;
    }
}
