/** Stand-in: ExoPlayer (media3) internals: an event of the given kind with its token, run on the dispatcher's handler. */
package unnamed;

/**
 * An event of the given kind with its token, run on the dispatcher's handler. Kind 2 hands the
 * token to the dispatcher's listener; the listener (a video renderer listener) takes no such
 * event, so nothing is told.
 */
public final class PostTask implements Runnable {
    public final HeaderKey token;

    public PostTask(EventDispatcher dispatcher, HeaderKey token, int kind) {
        this.token = token;
    }

    @Override
    public void run() {
    }
}
