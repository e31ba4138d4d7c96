package unnamed;

/**
 * Told when a storage item has been analysed.
 */
public interface MediaAnalysisListener {
    void onAnalyzed(Object storageItem, MediaAnalysisResult result);
}
