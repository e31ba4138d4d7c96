/** Stand-in: ExoPlayer (media3) internals: scores one candidate; a higher score is preferred, and callers sort candidates by it. */
package unnamed;

/** Scores one candidate; a higher score is preferred, and callers sort candidates by it. */
public interface CandidateScorer {

    int score(Object candidate);
}
