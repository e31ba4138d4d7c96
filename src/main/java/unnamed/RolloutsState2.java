/*
 * Value wrapper around a set of rollout assignments: two instances are equal exactly when their
 * sets are equal.
 */
package unnamed;

import java.util.HashSet;

/** Value holder for the current set of rollout assignments. */
public final class RolloutsState2 {

  public final HashSet rolloutAssignments;

  public RolloutsState2(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutsState2) {
      RolloutsState2 that = (RolloutsState2) o;
      return rolloutAssignments.equals(that.rolloutAssignments);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XOR with a fixed constant keeps hashCode consistent with equals, because equal sets always
    // give equal set hashes.
    return rolloutAssignments.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
  }
}
