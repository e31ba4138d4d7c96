/*
 * Immutable pairing of a target id with its existence filter, adding only a readable toString to
 * the FocusNavigationHelper it extends.
 */
package unnamed;

public final class ExistenceFilterWatchChange extends FocusNavigationHelper {
    public final int targetId;
    public final ExistenceFilter existenceFilter;

    public ExistenceFilterWatchChange(int targetId, ExistenceFilter existenceFilter) {
        this.targetId = targetId;
        this.existenceFilter = existenceFilter;
    }

    @Override
    public final String toString() {
        return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + "}";
    }
}
