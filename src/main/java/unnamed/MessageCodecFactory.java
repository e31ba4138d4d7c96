/*
 * Builds progressive media sources from parts fixed in the constructor. configure and setEnabled
 * ignore their arguments and return this, so calls can be chained without changing anything.
 */
package unnamed;

public final class MessageCodecFactory implements MediaSourceBuilder {
    public final DataSourceBuilder dataSourceFactory;
    public final SwitchingCallback extractorFactory;
    public final DrmManagerProvider drmProvider;
    public final DefaultFactory loadErrorPolicy;
    public final int checkIntervalBytes;

    public MessageCodecFactory(DataSourceBuilder dataSourceFactory, ExtractorSet extractors) {
        SwitchingCallback extractorFactory = new SwitchingCallback(21, extractors);
        DrmManagerProvider drmProvider = new DrmManagerProvider();
        DefaultFactory loadErrorPolicy = new DefaultFactory(9);
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmProvider = drmProvider;
        this.loadErrorPolicy = loadErrorPolicy;
        // 1048576 bytes is 1024 × 1024, and it is passed to every source this factory creates.
        this.checkIntervalBytes = 1048576;
    }

    @Override
    public final MediaSourceBuilder configure(SourceConfig config) {
        return this;
    }

    @Override
    public final MediaSourceBuilder setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public final MediaSourceHandle createMediaSource(MediaEntry entry) {
        // These getClass calls serve only to throw NullPointerException if the entry, its playback
        // config or the DRM provider is null.
        entry.playbackConfig.getClass();
        this.drmProvider.getClass();
        entry.playbackConfig.getClass();
        entry.playbackConfig.getClass();
        // Every source gets DrmManagers.UNSUPPORTED, whatever the provider holds.
        DrmManager drmManager = DrmManagers.UNSUPPORTED;
        return new ProgressiveSource(entry, this.dataSourceFactory, this.extractorFactory, drmManager, this.loadErrorPolicy, this.checkIntervalBytes);
    }
}
