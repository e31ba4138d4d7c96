/** Stand-in: AndroidX/Material internals: the back callback used from SDK 34 on; it registers the same way as the SDK 33 one. */
package unnamed;

/**
 * The back callback used from SDK 34 on; it registers the same way as the SDK 33 one.
 */
public class ModernBackCallback extends LegacyBackCallback {
}
