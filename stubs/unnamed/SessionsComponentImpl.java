/** Stand-in: Firebase internals: the Firebase sessions component: gives the shared session repository. */
package unnamed;

/**
 * The Firebase sessions component: gives the shared session repository.
 */
public final class SessionsComponentImpl implements SessionsComponent {
    public final ValueProvider sharedSessionRepositoryProvider;

    public SessionsComponentImpl(ValueProvider sharedSessionRepositoryProvider) {
        this.sharedSessionRepositoryProvider = sharedSessionRepositoryProvider;
    }
}
