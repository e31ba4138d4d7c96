/*
 * Base for event handlers; subclasses must implement dispatch, while onEvent does nothing by
 * default.
 */
package unnamed;

public abstract class EventHandler4 {

    public abstract void dispatch(EventPayload event);

    public void onEvent(Event event) {
    }

    public static final DefaultEventHandler NO_OP = new DefaultEventHandler();
}
