/** Stand-in: the ad SDKs' internals: load state of the merged ad SDK code that a loaded-ad callback is bound to; holds the ad it was made for. */
package unnamed;

/**
 * Load state of the merged ad SDK code that a loaded-ad callback is bound to; holds the ad it was made for.
 */
public class AdLoadState {
}
