package unnamed;

/**
 * The ad placement settings: ad unit ids, how often an interstitial may show, the collapsible
 * banner size, and the lowest app version that is still accepted. No ad unit id is set by default,
 * so no ad loads until one is stored here.
 */
public final class AdsConfig extends PreferenceStore {

    public final StringConsentField bannerAdUnitId = new StringConsentField(this, "banner_ad_unit_id");

    public final StringConsentField mediumAdUnitId = new StringConsentField(this, "medium_ad_unit_id");

    public final StringConsentField interstitialId = new StringConsentField(this, "interstitial_ad_unit_id");

    /**
     * Interstitials allowed per period, the period and the delay before the first one, as
     * AdsLimiter takes them.
     */
    public final IntegerPreference interstitialLimit = new IntegerPreference(this, "interstitial_limit", 0);

    public final IntegerPreference interstitialDelay = new IntegerPreference(this, "interstitial_delay", 0);

    public final IntegerPreference interstitialStartDelay = new IntegerPreference(this, "interstitial_start_delay", 0);

    /**
     * A negative height means the banner is not collapsible.
     */
    public final IntegerPreference collapsibleHeight = new IntegerPreference(this, "collapsible_height", -1);

    public final IntegerPreference collapsibleWidth = new IntegerPreference(this, "collapsible_width", -1);

    /**
     * The lowest version code the app update check accepts; 0 forces nothing.
     */
    public final IntegerPreference forcedVersion = new IntegerPreference(this, "forced_version", 0);

    public AdsConfig() {
        super("AdsConfig");
    }
}
