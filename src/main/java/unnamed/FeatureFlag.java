/*
 * Feature flag that is supported only when the base flag is, MULTI_PROCESS is supported and the
 * registry's statics report multi-process enabled; when the gate is unavailable, it throws instead
 * of returning.
 */
package unnamed;

public final class FeatureFlag extends BaseFlag {
    public FeatureFlag(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (FeatureChecks.isFeatureSupported("MULTI_PROCESS")) {
            int level = FeatureLevels.current;
            if (!FeatureGate.instance.isAvailable()) {
                throw FeatureGate.unsupported();
            }
            return FlagRegistry.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
