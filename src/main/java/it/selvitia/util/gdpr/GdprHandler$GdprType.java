package it.selvitia.util.gdpr;

/**
 * The kinds of GDPR consent
 */
public enum GdprHandler$GdprType {
    ADS,

    ANALYTICS
}
