/** Stand-in: AndroidX/Material internals: holds the token of the activity being recreated (TaskRunner kind 1 sets it). */
package unnamed;

/** Holds the token of the activity being recreated (TaskRunner kind 1 sets it). */
public class ActivityHolder {
    public Object token;
}
