/** Stand-in: AndroidX/Material internals: state of the location watch of a LocationManager holder; it holds nothing yet. */
package unnamed;

/**
 * State of the location watch of a LocationManager holder; it holds nothing yet.
 */
public class LocationTracker {
}
