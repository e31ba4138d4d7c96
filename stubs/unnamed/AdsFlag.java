/** Stand-in: the ad SDKs' internals: one setting of the ads SDK, read through zzba.e.c.a(flag). */
package unnamed;

/**
 * One setting of the ads SDK, read through zzba.e.c.a(flag).
 */
public class AdsFlag {
}
