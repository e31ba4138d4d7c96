/** Stand-in: ExoPlayer (media3) internals: forwards each group of parsed cues to a target chosen by kind. */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Forwards each group of parsed cues to a target chosen by kind. Kind 7 adds it to an
 * ImmutableList.Builder.
 */
public final class ForwardingConsumer implements CueConsumer {

    public final int kind;
    public final Object target;

    public ForwardingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(TimeRange cues) {
        if (this.kind == 7) {
            ((ImmutableList.Builder) this.target).add(cues);
        }
    }
}
