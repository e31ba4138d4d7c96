/*
 * Value object wrapping a list of rollout assignments, with its hash and equality taken from that
 * list.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends RolloutsStateModel {
    public final List rolloutAssignments;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }

    public final int hashCode() {
        // Equal lists give equal hashes. The XOR with 1000003 matches the mixing used by the other
        // value types here.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsStateModel) {
            return this.rolloutAssignments.equals(((RolloutsState) ((RolloutsStateModel) obj)).rolloutAssignments);
        }
        return false;
    }
}
