package it.selvitia.ads.admob;

/**
 * Why no interstitial is loaded: NETWORK_OK when the network was there (the load may still fail),
 * NO_INTERNET_CONNECTION when there was no network to load from, NO_CONNECTIVITY when the load
 * failed with a network error.
 */
public enum AdMobInterstitial$NetworkStatus {
    NETWORK_OK,
    NO_INTERNET_CONNECTION,
    NO_CONNECTIVITY
}
