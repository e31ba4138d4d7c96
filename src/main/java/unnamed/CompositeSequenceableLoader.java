/*
 * Combines several child loaders, each paired with a list of track-type integers, into one loader.
 * The buffered position is the lowest one reported by any child. continueLoading keeps driving the
 * children that lag furthest or sit at or before playback until a pass makes no progress. The next
 * load position prefers loaders tagged 1, 2 or 4, and caches that value in lastSeekPositionUs.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {

  public final ImmutableList<LoaderWithTrackTypes> loaders;

  public long lastSeekPositionUs;

  /**
   * @param loaders The {@link SequenceableLoader}s that form this
   *     {@code CompositeSequenceableLoader}.
   */
  public CompositeSequenceableLoader(List<SequenceableLoader> loaders,
      List<List<Integer>> loaderTrackTypes) {
    ListBuilder loadersBuilder = ImmutableList.r();
    // The two lists must have the same length, because the i-th track-type list is paired with the
    // i-th loader.
    Checks.checkArgument(loaders.size() == loaderTrackTypes.size());
    for (int i = 0; i < loaders.size(); i++) {
      loadersBuilder.add(
          new LoaderWithTrackTypes(
              loaders.get(i),
              loaderTrackTypes.get(i)));
    }
    this.loaders = loadersBuilder.build();
    // Sentinel for no cached position: it is Long.MIN_VALUE + 1, so it never equals the
    // Long.MIN_VALUE "no position" result.
    lastSeekPositionUs = -9223372036854775807L;
  }

  @Override
  public boolean isLoading() {
    for (int i = 0; i < loaders.size(); i++) {
      if (loaders.get(i).isLoading()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = Long.MAX_VALUE;
    for (int i = 0; i < loaders.size(); i++) {
      long loaderBufferedPositionUs = loaders.get(i).getBufferedPositionUs();
      // Children reporting Long.MIN_VALUE are skipped; for example, 5000, MIN_VALUE and 3000 give
      // 3000.
      if (loaderBufferedPositionUs != Long.MIN_VALUE) {
        bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
      }
    }
    // When every child is skipped, or there are none, the result is Long.MIN_VALUE.
    return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
  }

  @Override
  public boolean continueLoading(PlaybackPosition2 positionUs) {
    boolean madeProgress = false;
    boolean continueLoading;
    do {
      continueLoading = false;
      long loaderBufferedPositionUs = getBufferedPositionUs();
      if (loaderBufferedPositionUs == Long.MIN_VALUE) {
        break;
      }
      for (int i = 0; i < loaders.size(); i++) {
        long childBufferedPositionUs = loaders.get(i).loader.getBufferedPositionUs();
        boolean isBufferedPositionAhead = childBufferedPositionUs != Long.MIN_VALUE
            && childBufferedPositionUs <= positionUs.timeUs;
        // A child is driven if it holds the lowest position or if its position is at or before
        // playback; with children at 3000 and 5000 and playback at 4000, only the first is driven.
        if (childBufferedPositionUs == loaderBufferedPositionUs || isBufferedPositionAhead) {
          continueLoading |= loaders.get(i).loader.continueLoading(positionUs);
        }
      }
      madeProgress |= continueLoading;
    } while (continueLoading);
    return madeProgress;
  }

  @Override
  public long getNextLoadPositionUs() {
    long videoNextLoadPositionUs = Long.MAX_VALUE;
    long nonVideoNextLoadPositionUs = Long.MAX_VALUE;
    for (int i = 0; i < loaders.size(); i++) {
      LoaderWithTrackTypes loader = loaders.get(i);
      long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
      // Loaders whose track types include 1, 2 or 4 are preferred.
      boolean isVideoLoader =
          loader.trackTypes.contains(1)
              || loader.trackTypes.contains(2)
              || loader.trackTypes.contains(4);
      if (isVideoLoader && loaderNextLoadPositionUs != Long.MIN_VALUE) {
        videoNextLoadPositionUs = Math.min(videoNextLoadPositionUs, loaderNextLoadPositionUs);
      }
      if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
        nonVideoNextLoadPositionUs = Math.min(nonVideoNextLoadPositionUs, loaderNextLoadPositionUs);
      }
    }
    if (videoNextLoadPositionUs != Long.MAX_VALUE) {
      // The preferred minimum is cached here and returned below.
      lastSeekPositionUs = videoNextLoadPositionUs;
    } else if (nonVideoNextLoadPositionUs != Long.MAX_VALUE) {
      // Fall back to the other loaders only if none of the preferred track types has a position.
      if (lastSeekPositionUs != -9223372036854775807L) {
        // An earlier cached value is returned in preference to the current minimum of the other
        // loaders.
        return lastSeekPositionUs;
      }
      return nonVideoNextLoadPositionUs;
    } else {
      // No child reports any next load position.
      return Long.MIN_VALUE;
    }
    return lastSeekPositionUs;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    for (int i = 0; i < loaders.size(); i++) {
      loaders.get(i).reevaluateBuffer(positionUs);
    }
  }
}
