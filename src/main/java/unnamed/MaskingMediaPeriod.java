/*
 * Stands in for a media period that is created later, so callers can prepare and query it before
 * the real period exists. The constructor only stores the id, the buffer pool and a start
 * position; mediaSource must be set before createPeriod asks it for the inner period. prepare and
 * createPeriod may run in either order: whichever runs second starts the inner period, at the
 * pending seek position if one is set, otherwise at preparePositionUs. isLoading, continueLoading
 * and maybeThrowPrepareError work without the inner period, while the other delegating methods
 * dereference it directly. Callbacks from the inner period are passed on with this wrapper as
 * their source.
 */
package unnamed;

public final class MaskingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriodId allocator;

    /**
     * Read by createPeriod with no null check, so it must be assigned first;
     * maybeThrowPrepareError also falls back to it.
     */
    public MediaSource mediaSource;

    public MediaPeriod mediaPeriod;
    public MediaPeriodCallback callback;
    /**
     * Start position used when no seek is pending; selectTracks also compares the caller's
     * position against it.
     */
    public final long preparePositionUs;

    public MaskingMediaPeriod(MediaPeriodId id, BufferPool handler, long timelines) {
        allocator = id;
        mediaSourceId = handler;

        preparePositionUs = timelines;

        // -9223372036854775807L marks an unset position
        pendingSeekPositionUs = -9223372036854775807L;

    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        int i = Util2.SDK_INT;

        // Reports this wrapper rather than the inner period, and needs callback to have been set
        // by prepare.
        callback.onPrepared(this);
    }

    /**
     * Public, so other code may set it; the sentinel value means no seek is pending.
     */
    public long pendingSeekPositionUs;

    @Override
    public final boolean isLoading() {
        return mediaPeriod != null && ((MediaPeriod) mediaPeriod).isLoading();
    }

    public final BufferPool mediaSourceId;

    @Override
    public final long selectTracks(TrackSelection[] b, boolean[] c, SampleStream[] d, boolean[] e, long j) {
        long pendingSeekPositionUs = this.pendingSeekPositionUs;

        // The pending seek is applied only when the caller still asks for the original start. With
        // preparePositionUs 0 and a pending value of 5000000, j 0 becomes 5000000, but j 1000
        // stays 1000.
        if (pendingSeekPositionUs != -9223372036854775807L && j == preparePositionUs) {
            j = pendingSeekPositionUs;
        }

        // Cleared in either case, so a pending seek can affect only the first selectTracks call.
        this.pendingSeekPositionUs = -9223372036854775807L;

        int i = Util2.SDK_INT;

        return ((MediaPeriod) mediaPeriod).selectTracks(b, c, d, e, j);
    }

    @Override
    public final long getBufferedPositionUs() {
        int i = Util2.SDK_INT;

        return mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters parameters2) {
        int i = Util2.SDK_INT;

        return mediaPeriod.getAdjustedSeekPositionUs(j, parameters2);
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Before createPeriod, errors come from the source instead; with neither object present,
        // nothing is thrown.
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
        } else if (mediaSource != null) {
            mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        int i = Util2.SDK_INT;

        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        int i = Util2.SDK_INT;

        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriod period = (MediaPeriod) source;

        int i = Util2.SDK_INT;

        // The inner period that called this is ignored, and the request is forwarded with this
        // wrapper as its source.
        callback.onContinueLoadingRequested(this);
    }

    public final void createPeriod(MediaPeriodId mediaPeriodId) {
        long pendingSeekPositionUs = this.pendingSeekPositionUs;

        // Same start choice as in prepare, so the inner period is created at the position it will
        // later be prepared at.
        if (pendingSeekPositionUs == -9223372036854775807L) {
            pendingSeekPositionUs = preparePositionUs;
        }

        MediaSource mediaSource = this.mediaSource;

        mediaPeriod = mediaSource.createPeriod(mediaPeriodId, mediaSourceId, pendingSeekPositionUs);

        // Prepare is forwarded only if prepare was already called on this wrapper; otherwise
        // prepare does it once it runs.
        if (callback != null) {
            ((MediaPeriod) mediaPeriod).prepare(this, pendingSeekPositionUs);
        }

    }

    @Override
    public final long getNextLoadPositionUs() {
        int i = Util2.SDK_INT;

        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public final void prepare(MediaPeriodCallback periodCallback, long preparePositionUs) {
        // The callback is stored even when there is no inner period yet, so that createPeriod can
        // start it later.
        callback = periodCallback;

        if (mediaPeriod != null) {
            long pendingSeekPositionUs = this.pendingSeekPositionUs;

            if (pendingSeekPositionUs == -9223372036854775807L) {
                pendingSeekPositionUs = this.preparePositionUs;
            }

            ((MediaPeriod) mediaPeriod).prepare(this, pendingSeekPositionUs);
        }

    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        int i = Util2.SDK_INT;

        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(PlaybackPosition2 parameters) {
        // Returns false instead of failing while the inner period does not exist yet.
        return mediaPeriod != null && ((MediaPeriod) mediaPeriod).continueLoading(parameters);
    }

    @Override
    public final long readDiscontinuityUs() {
        int i = Util2.SDK_INT;

        return mediaPeriod.readDiscontinuityUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        int i = Util2.SDK_INT;

        mediaPeriod.reevaluateBuffer(positionUs);
    }
}
