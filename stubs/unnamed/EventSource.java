/** Stand-in: internals of the merged library code: holds the current value handed to listeners (TaskRunner kind 4). */
package unnamed;

/** Holds the current value handed to listeners (TaskRunner kind 4). */
public class EventSource {
    public Object value;
}
