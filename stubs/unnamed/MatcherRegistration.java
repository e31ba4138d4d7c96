/** Stand-in: Play services internals: a registered callback with the registry of matchers that decide when it is told (TaskRunner kind 23). */
package unnamed;

/** A registered callback with the registry of matchers that decide when it is told (TaskRunner kind 23). */
public class MatcherRegistration {
    public Object registry;
    public Object callback;
}
