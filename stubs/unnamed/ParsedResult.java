/** Stand-in: ExoPlayer (media3) internals: the cues of a whole subtitle file, parsed at once: a list of TimeRange, one per group of cues. */
package unnamed;

import java.util.List;

/**
 * The cues of a whole subtitle file, parsed at once: a list of TimeRange, one per group of cues.
 */
public final class ParsedResult {

    public ParsedResult(List cues) {
    }
}
