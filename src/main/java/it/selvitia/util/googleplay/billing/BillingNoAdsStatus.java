package it.selvitia.util.googleplay.billing;

/**
 * Steps of the no-ads purchase check. isInitialized: the check has an answer (or cannot get one);
 * isNoAds: the no-ads product is owned; isPurchaseAvailable: the product can be bought now.
 * The order counts: the ads consent screen (MultiListener) acts on the ordinals, 2 and 3 without
 * a purchase, 4 with the purchase offered, 5 with the product owned.
 */
public enum BillingNoAdsStatus {
    /** Not started yet. */
    INITIALIZED(false, false, false),
    /** Connecting to the store and reading the purchases. */
    STARTING(false, false, false),
    /** Not purchased, and the product cannot be bought here. */
    STARTED_ADS_CANNOT_PURCHASE(true, false, false),
    /** The store cannot be reached. */
    ERROR_UNAVAILABLE(true, false, false),
    /** Not purchased, and the product can be bought. */
    STARTED_ADS(true, false, true),
    /** The no-ads product is owned. */
    STARTED_NO_ADS(true, true, false);

    public final boolean isInitialized;
    public final boolean isNoAds;
    public final boolean isPurchaseAvailable;

    BillingNoAdsStatus(boolean isInitialized, boolean isNoAds, boolean isPurchaseAvailable) {
        this.isInitialized = isInitialized;
        this.isNoAds = isNoAds;
        this.isPurchaseAvailable = isPurchaseAvailable;
    }
}
