/** Stand-in: ExoPlayer (media3) internals: one audio renderer event, run on the dispatcher's handler. */
package unnamed;

/**
 * One audio renderer event, run on the dispatcher's handler. Kind 6 is an audio sink error.
 */
public final class AudioEventTask implements Runnable {

    public final AudioEventDispatcher dispatcher;
    public final Exception exception;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Exception exception, int kind) {
        this.dispatcher = dispatcher;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 6 && this.dispatcher.listener != null) {
            this.dispatcher.listener.onAudioSinkError(this.exception);
        }
    }
}
