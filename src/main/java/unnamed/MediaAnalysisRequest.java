package unnamed;

/**
 * A request queued for a MediaAnalysisTask; the task hands it back to the queue when done.
 */
public final class MediaAnalysisRequest {
}
