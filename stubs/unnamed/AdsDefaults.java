/** Stand-in: the ad SDKs' internals: the ads defaults that StaticConfigHolder registers once when it is first loaded. */
package unnamed;

/** The ads defaults that StaticConfigHolder registers once when it is first loaded. */
public final class AdsDefaults {
    public static final AdsDefaults INSTANCE = new AdsDefaults();

    private AdsDefaults() {
    }
}
