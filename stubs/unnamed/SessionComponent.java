/** Stand-in: Firebase internals: the parts one session is built from. */
package unnamed;

/**
 * The parts one session is built from.
 */
public class SessionComponent {
    public SessionComponent(BuilderHolder builderHolder, SecondBuilder secondBuilder, EventTimeSource eventTimeSource, SessionConfig sessionConfig, SessionRepository sessionRepository) {
    }
}
