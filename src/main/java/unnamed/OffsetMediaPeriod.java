/*
 * Wraps a media period so that its caller sees positions shifted by offsetUs. Every time passed
 * into source has the offset subtracted, and every time coming back has it added. Two sentinel
 * values pass through unchanged. The wrapper also stands between source and the caller's callback:
 * prepare registers the wrapper itself with source, and the wrapper re-reports preparation and
 * continue-loading requests as coming from itself. Streams handed out by selectTracks are
 * OffsetSampleReader wrappers around source's streams.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    /**
     * Set only by prepare. onPrepared and onContinueLoadingRequested throw NullPointerException
     * through getClass if prepare has not run.
     */
    public MediaPeriodCallback callback;
    public final MediaPeriod source;
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriod source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public final long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleReader[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwraps the caller's streams so that source sees its own; null slots stay null.
        SampleReader[] childStreams = new SampleReader[streams.length];
        int i = 0;
        int index = 0;
        while (true) {
            int length = streams.length;
            if (index >= length) {
                break;
            }
            // Every non-null stream must be an OffsetSampleReader, or the cast throws
            // ClassCastException.
            OffsetSampleReader wrapped = (OffsetSampleReader) streams[index];
            childStreams[index] = wrapped != null ? wrapped.childStream : null;
            index++;
        }
        long offset = this.offsetUs;
        // Example: with an offset of 1,000,000 and positionUs of 3,000,000, source selects at
        // 2,000,000, and a returned 2,000,000 maps back to 3,000,000.
        long selected = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - offset);
        while (true) {
            if (i >= streams.length) {
                break;
            }
            SampleReader childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleReader current = streams[i];
                // A new wrapper is made only when the slot was empty or wraps a different child
                // stream. A stream source kept gets its existing wrapper object back.
                if (current == null || ((OffsetSampleReader) current).childStream != childStream) {
                    streams[i] = new OffsetSampleReader(childStream, offset);
                }
            }
            i++;
        }
        return selected + offset;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.source.getBufferedPositionUs();
        // Long.MIN_VALUE is returned as is, because adding the offset would turn the sentinel into
        // an ordinary-looking time.
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        long offset = this.offsetUs;
        // Shifted both ways: the requested position into source's time, and the adjusted result
        // back.
        return this.source.getAdjustedSeekPositionUs(positionUs - offset, seekSettings) + offset;
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.source.maybeThrowPrepareError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.source.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        long childPositionUs = positionUs - this.offsetUs;
        this.source.reevaluateBuffer(childPositionUs);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuityUs = this.source.readDiscontinuity();
        // This value is one above Long.MIN_VALUE and passes through unshifted, like the sentinel
        // in getBufferedPositionUs.
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuityUs + this.offsetUs;
    }

    @Override
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long positionUs) {
        this.callback = mediaPeriodCallback;
        // source gets this wrapper as its callback, so its events go through onPrepared and
        // onContinueLoadingRequested here.
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadPosition loadPosition) {
        // Rebuilds the load position with speed and sequence unchanged and only timeUs moved into
        // source's time.
        ConfigBuilder configBuilder = new ConfigBuilder();
        long timeUs = loadPosition.timeUs;
        configBuilder.speed = loadPosition.speed;
        configBuilder.sequence = loadPosition.sequence;
        configBuilder.timeUs = timeUs - this.offsetUs;
        return this.source.continueLoading(new LoadPosition(configBuilder));
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.source.getNextLoadPositionUs();
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }
}
