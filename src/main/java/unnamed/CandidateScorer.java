package unnamed;

/** Scores one candidate; a higher score is preferred, and callers sort candidates by it. */
public interface CandidateScorer {

    int score(Object candidate);
}
