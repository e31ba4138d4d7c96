/** Stand-in: merged library code internals: an event posted to a CallbackHost. */
package unnamed;

/**
 * An event posted to a {@link CallbackHost}.
 */
public class CallbackEvent {
}
