/** Stand-in: Firebase internals: the parts one session is built from. */
package unnamed;

/**
 * The parts one session is built from.
 */
public class SessionComponent {
    public final BuilderHolder builderHolder;
    public final SecondBuilder secondBuilder;
    public final EventTimeSource eventTimeSource;
    public final SessionConfig sessionConfig;
    public final SessionRepository sessionRepository;

    public SessionComponent(BuilderHolder builderHolder, SecondBuilder secondBuilder, EventTimeSource eventTimeSource, SessionConfig sessionConfig, SessionRepository sessionRepository) {
        this.builderHolder = builderHolder;
        this.secondBuilder = secondBuilder;
        this.eventTimeSource = eventTimeSource;
        this.sessionConfig = sessionConfig;
        this.sessionRepository = sessionRepository;
    }
}
