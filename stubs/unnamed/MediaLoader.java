/** Stand-in: ExoPlayer (media3) internals: media loader: its sample queues and the holder of its extractor (TaskRunnable kind 21 releases them). */
package unnamed;

/** Media loader: its sample queues and the holder of its extractor (TaskRunnable kind 21 releases them). */
public class MediaLoader {
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public ExtractorHolder extractorHolder = new ExtractorHolder();
}
