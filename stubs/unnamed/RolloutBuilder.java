/** Stand-in: Firebase internals: collects the fields of a RolloutAssignment as they are read. */
package unnamed;

/**
 * Collects the fields of a {@link RolloutAssignment} as they are read. Bit 1 of presentFlags
 * records that templateVersion was set.
 */
public final class RolloutBuilder {
    public RolloutVariant rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int presentFlags;

    /** Every missing field is named in one IllegalStateException. */
    public RolloutAssignment build() {
        if ((presentFlags & 1) != 0 && rolloutVariant != null && parameterKey != null && parameterValue != null)
            return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null)
            missing.append(" rolloutVariant");
        if (parameterKey == null)
            missing.append(" parameterKey");
        if (parameterValue == null)
            missing.append(" parameterValue");
        if ((presentFlags & 1) == 0)
            missing.append(" templateVersion");
        throw new IllegalStateException(StringsHelper.prepend(missing, "missing:"));
    }
}
