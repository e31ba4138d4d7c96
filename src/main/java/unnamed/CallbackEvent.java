package unnamed;

/**
 * An event posted to a {@link CallbackHost}.
 */
public class CallbackEvent {
}
