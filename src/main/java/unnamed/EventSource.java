package unnamed;

/** Holds the current value handed to listeners (TaskRunner kind 4). */
public class EventSource {
    public Object value;
}
