/*
 * A SequenceableLoader that passes every loading and buffering call straight to a wrapped loader
 * and also keeps an immutable list given at construction. None of the methods shown here read that
 * list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class FilteredPlaybackDelegate implements SequenceableLoader {
    public final SequenceableLoader delegate;
    public final ImmutableList excludedTracks;

    public FilteredPlaybackDelegate(SequenceableLoader delegate, List list) {
        this.delegate = delegate;
        // The list is stored as an ImmutableList, so later changes to the caller's list are not
        // seen through this field.
        this.excludedTracks = ImmutableList.t(list);
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.delegate.reevaluateBuffer(j);
    }

    @Override
    public final boolean continueLoading(PlaybackPosition2 j) {
        return this.delegate.continueLoading(j);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }
}
