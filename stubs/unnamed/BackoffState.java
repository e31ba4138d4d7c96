/** Stand-in: Firebase internals: no new attempt is made before retryAfter. */
package unnamed;

import java.util.Date;

/** No new attempt is made before retryAfter. */
public final class BackoffState {
    public final Date retryAfter;

    public BackoffState(Date retryAfter) {
        this.retryAfter = retryAfter;
    }
}
