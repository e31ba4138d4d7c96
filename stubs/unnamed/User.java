/** Stand-in: Firestore internals: a signed-in user of the merged document store; uid is null for an unauthenticated user. */
package unnamed;

/**
 * A signed-in user of the merged document store; uid is null for an unauthenticated user.
 */
public class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
