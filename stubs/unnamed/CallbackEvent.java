/** Stand-in: internals of the merged library code: an event posted to a CallbackHost. */
package unnamed;

/**
 * An event posted to a {@link CallbackHost}.
 */
public class CallbackEvent {
}
