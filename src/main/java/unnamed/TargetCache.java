package unnamed;

/**
 * Stores the {@link TargetData} of query targets.
 */
public interface TargetCache {

    void updateTargetData(TargetData targetData);
}
