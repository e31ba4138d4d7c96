/** Stand-in: internals of the merged library code: holds the listener told a status code and description (TaskRunner kind 5). */
package unnamed;

/** Holds the listener told a status code and description (TaskRunner kind 5). */
public class ComponentHost {
    public StatusCodeListener statusListener;
}
