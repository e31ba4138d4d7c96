/*
 * Preference store named "NoAds" with two boolean flags that default to false and a string token
 * that defaults to null.
 */
package unnamed;

public final class NoAdsPrefs extends PreferenceStore {

    public final BooleanPreference noAdsInitialized;

    public final BooleanPreference noAds;

    public final StringConsentField noAdsToken;

    public NoAdsPrefs() {
        super("NoAds");
        noAdsInitialized = new BooleanPreference(this, "noAdsInitialized", false);
        noAds = new BooleanPreference(this, "noAds", false);
        noAdsToken = new StringConsentField(this, "noAdsToken", null);
    }
}
