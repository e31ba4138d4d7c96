/*
 * Keeps the chain of MediaPeriodHolder objects that the player plays, reads and loads, linked
 * through next from playingPeriod to loadingPeriod, with queueSize counting them. For a Timeline
 * it works out the PeriodInfo of whatever follows a holder: the next ad, the content after an ad
 * group, or the next timeline period chosen by repeat and shuffle mode. It gives each window a
 * sequence number, reusing a known one when possible and otherwise taking a new one from
 * nextPeriodId. After a timeline change, updatePlaybackPeriods and updateForTimelineChange compare
 * queued infos with fresh ones and cut the chain with removeAfter where they differ.
 * advanceToNextPeriod, clearQueue and removeAfter finish by posting a snapshot of the queued ids
 * to the handler.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class PeriodQueue {

  // Marker for a time that is not set
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Holders that findPeriodDuration searches by uid for a window sequence number it can reuse.
   */
  public ArrayList<MediaPeriodHolder> periods;
  /**
   * Scratch objects that timeline calls fill in place; methods refill them before reading them,
   * because any nested call may overwrite their contents.
   */
  public final TimelinePeriod period;
  public final TimelineWindow window;
  public final LoadControl loadControl;
  public final Handler2 handler;
  public final BandwidthMeter bandwidthMeter;

  /**
   * Next window sequence number to hand out when no queued or remembered period supplies one; it
   * is incremented after each use, so this counter never gives the same number twice.
   */
  public long nextPeriodId;
  /**
   * Uid and window sequence number of the front holder, saved when the queue empties or when a
   * number is assigned while the queue is empty; oldFrontPeriodPosition holds that sequence
   * number, not a time.
   */
  public @Nullable Object oldFrontPeriodUid;
  public long oldFrontPeriodPosition;
  /**
   * Both are passed to every getNextPeriodIndex call here, so they decide which period follows
   * another and whether a piece is last in its window.
   */
  public int repeatMode;
  public boolean shuffleModeEnabled;
  /**
   * Decremented for each holder released by advanceToNextPeriod and removeAfter, and set to 0 by
   * clearQueue.
   */
  public int queueSize;
  /**
   * Front holder, the holder the renderers read, and the last holder in the chain.
   */
  public @Nullable MediaPeriodHolder playingPeriod;
  public @Nullable MediaPeriodHolder readingPeriod;
  public @Nullable MediaPeriodHolder loadingPeriod;

  public PeriodQueue(
      LoadControl loadControl,
      Handler2 handler,
      BandwidthMeter bandwidthMeter,
      PlayerOptions playerOptions) {
    this.loadControl = loadControl;
    this.handler = handler;
    this.bandwidthMeter = bandwidthMeter;
    period = new TimelinePeriod();
    window = new TimelineWindow();
    periods = new ArrayList<>();
  }

  /**
   * Builds the id for a position in a period. When getAdGroupIndexForPositionUs returns -1, the
   * result is a content id that carries the index from getAdGroupIndexAfterPositionUs as its
   * following ad group. Otherwise it is an ad id for that group, with the index from
   * getFirstAdIndexToPlay and -1 as the final argument.
   */
  public static MediaPeriodId resolveMediaPeriodId(
      Timeline timeline,
      Object periodUid,
      long positionUs,
      long windowSequenceNumber,
      TimelineWindow window,
      TimelinePeriod period) {
    timeline.getPeriodByUid(periodUid, period);
    timeline.fillWindow(period.windowIndex, window);
    timeline.getIndexOfPeriod(periodUid);
    int adGroupCount = period.adPlaybackState.adGroupCount;
    if (adGroupCount != 0) {
      if (adGroupCount == 1) {
        period.lookupAdGroup(0);
      }
      period.checkAdGroup(0);
    }

      // Fetch the period for periodUid again, so the lookups below read that period's data.
      timeline.getPeriodByUid(periodUid, period);
      int adGroupIndex = period.getAdGroupIndexForPositionUs(positionUs);
      if (adGroupIndex == -1) {
        int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(positionUs);
        return new MediaPeriodId(
                nextAdGroupIndex, windowSequenceNumber, periodUid);
      } else {
        int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
        return new MediaPeriodId(
                periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
      }

  }


  /**
   * Releases the front holder and makes its next the playing one, returning the new playing holder
   * or null if the queue was empty. If the reader was still on the front holder, it moves along
   * first, so readingPeriod is not left on the released holder.
   */
  public MediaPeriodHolder advanceToNextPeriod() {
    if (playingPeriod == null) {
      return null;
    }

    if (playingPeriod == readingPeriod) {
      readingPeriod = playingPeriod.next;
    }
    playingPeriod.release();
    queueSize--;
    // Example: with one holder queued, queueSize goes from 1 to 0, loadingPeriod is cleared, and
    // the holder's uid and sequence number are saved so that resolvePeriodPosition can give the
    // same window the same number later.
    if (queueSize == 0) {
      loadingPeriod = null;
      oldFrontPeriodUid = playingPeriod.uid;
      MediaPeriodId id = playingPeriod.info.id;
      oldFrontPeriodPosition = id.windowSequenceNumber;
    }
    playingPeriod = playingPeriod.next;
    updateQueuedPeriods();
    return playingPeriod;
  }

  /**
   * Releases every holder along the next links and resets all three references and the count. The
   * front holder's uid and window sequence number are saved first, so a period re-added in the
   * same window keeps its number. An empty queue returns at once.
   */
  public void clearQueue() {
    if (queueSize == 0) {
      return;
    }
      MediaPeriodHolder oldFrontPeriod = playingPeriod;
      Checks.checkNotNull(oldFrontPeriod);
      oldFrontPeriodUid = oldFrontPeriod.uid;
      oldFrontPeriodPosition = oldFrontPeriod.info.id.windowSequenceNumber;
    MediaPeriodHolder mediaPeriodHolder = playingPeriod;
    while (mediaPeriodHolder != null) {
      mediaPeriodHolder.release();
      mediaPeriodHolder = mediaPeriodHolder.next;
    }
    playingPeriod = null;
    loadingPeriod = null;
    readingPeriod = null;
    queueSize = 0;
    updateQueuedPeriods();
  }

  /**
   * Computes the PeriodInfo of what plays after the given holder, or returns null when nothing
   * follows or the next piece cannot be decided. If the holder ends its timeline period, the next
   * timeline period is looked up. Otherwise the next piece stays in the same period: another ad of
   * the current group, the content after an ad group, or the ad group that ends the current
   * content.
   */
  public PeriodInfo getFollowingPeriodInfo(
      Timeline timeline, MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
    PeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
    // Time still ahead of the renderer in this holder: its end in renderer time minus the renderer
    // position. Example: offset 1,000,000, duration 5,000,000 and position 4,000,000 give
    // 2,000,000 µs.
    long bufferedDurationUs = mediaPeriodHolder.rendererOffset + mediaPeriodInfo.durationUs - rendererPositionUs;
    if (mediaPeriodInfo.isLastInTimelinePeriod) {
      // Move on to the next period of the timeline.
      PeriodInfo mediaPeriodInfo1 = mediaPeriodHolder.info;
      MediaPeriodId currentPeriodId = mediaPeriodInfo1.id;
      long currentContentPositionUs = mediaPeriodInfo1.requestedContentPositionUs;
      Object periodUid = currentPeriodId.periodUid;
      int currentPeriodIndex = timeline.getIndexOfPeriod(periodUid);
      int nextPeriodIndex =
          timeline.getNextPeriodIndex(
              currentPeriodIndex,
              period,
              window,
              repeatMode,
              shuffleModeEnabled);
      // A result of -1 means no period follows under the current repeat and shuffle mode, which
      // leads to the null at the end of this branch.
      if (nextPeriodIndex != -1) {
        int nextWindowIndex = timeline.getPeriod(nextPeriodIndex, period, true).windowIndex;
        Object nextPeriodUid = period.uid;
        long windowSequenceNumber = currentPeriodId.windowSequenceNumber;
        long requestedContentPositionUs = 0;
        long startPositionUs;
        // A period that is first in its window starts a new window. Its uid and start position
        // come from a window lookup projected past the buffered time, and it needs its own
        // sequence number. A later period in the same window keeps the current number and starts
        // at 0.
        if (timeline.getWindow(nextWindowIndex, window, 0).firstPeriodIndex == nextPeriodIndex) {
          // The next period starts a new window: resolve its start position from the window.
          long windowPositionUs = Math.max(0, bufferedDurationUs);
          Pair<Object, Long> periodPositionAfterCurrentWindow =
              timeline.getPeriodPositionUs(
                      window,
                      period,
                      nextWindowIndex,
                      TIME_UNSET,
                      windowPositionUs);
          if (periodPositionAfterCurrentWindow == null) {
            return null;
          }
          nextPeriodUid = periodPositionAfterCurrentWindow.first;
          startPositionUs = periodPositionAfterCurrentWindow.second;
          MediaPeriodHolder nextMediaPeriodHolder = mediaPeriodHolder.next;
          // Reuse the number of the holder already queued next when it is this same period, so ids
          // rebuilt after a timeline change still match.
          if (nextMediaPeriodHolder != null && nextMediaPeriodHolder.uid.equals(nextPeriodUid)) {
            windowSequenceNumber = nextMediaPeriodHolder.info.id.windowSequenceNumber;
          } else {
            // Fall back to the periods list, then to a new number. Example: nextPeriodId 7 gives
            // this window 7 and leaves 8 for the next new window.
            windowSequenceNumber = findPeriodDuration(nextPeriodUid);
            if (windowSequenceNumber == -1) {
              windowSequenceNumber = nextPeriodId;
              nextPeriodId++;
            }
          }
          // A new window carries no requested content position, which also skips the check below.
          requestedContentPositionUs = TIME_UNSET;
        } else {
          startPositionUs = 0;
        }

        MediaPeriodId mediaPeriodId =
            resolveMediaPeriodId(
                timeline, nextPeriodUid, startPositionUs, windowSequenceNumber, window, period);
        if (requestedContentPositionUs != TIME_UNSET && currentContentPositionUs != TIME_UNSET) {
          int currentAdGroupCount = timeline.getPeriodByUid(currentPeriodId.periodUid, period).adPlaybackState.adGroupCount;
          if (currentAdGroupCount > 0) {
            period.checkAdGroup(0);
          }
        }
        return createPeriodInfo(
            timeline, mediaPeriodId, requestedContentPositionUs, startPositionUs);
      }
      return null;
    }
    MediaPeriodId currentPeriodId = mediaPeriodInfo.id;
    Object periodUid = currentPeriodId.periodUid;
    int periodEndAdIndex = currentPeriodId.nextAdGroupIndex;
    timeline.getPeriodByUid(periodUid, period);
    // The current holder plays an ad, so the next piece is either another ad of the same group or
    // the content that resumes after the group.
    if (currentPeriodId.isAd()) {
      int currentFollowingAdGroupIndex = currentPeriodId.adGroupIndex;
      int adCountInCurrentAdGroup = period.adPlaybackState.getAdGroup(currentFollowingAdGroupIndex).count;
      // An ad count of -1 leaves the next piece undecided, so no info can be built yet.
      if (adCountInCurrentAdGroup == -1) {
        return null;
      }
      int adIndexInAdGroup = currentPeriodId.adIndexInAdGroup;
      int nextAdIndexInAdGroup =
              period.adPlaybackState.getAdGroup(currentFollowingAdGroupIndex).getNextAdIndexToPlay(adIndexInAdGroup);
      // Example: if getNextAdIndexToPlay returns 1 for a group of 3 ads, 1 < 3 and that ad plays
      // next; a result of 3 or more means content follows.
      if (nextAdIndexInAdGroup < adCountInCurrentAdGroup) {
        // Ad needs to be played before content is again played.
        return createAdPeriodInfo(
            timeline,
            currentPeriodId.periodUid,
            currentFollowingAdGroupIndex,
            nextAdIndexInAdGroup,
            mediaPeriodInfo.requestedContentPositionUs,
            currentPeriodId.windowSequenceNumber);
      } else {
        // Content position is either explicit, or is resolved from the window.
        long startPositionUs = mediaPeriodInfo.requestedContentPositionUs;
        // Without an explicit content position, the period's window supplies one, projected past
        // the buffered time; a negative result is raised to 0 below.
        if (startPositionUs == TIME_UNSET) {
          Pair<Object, Long> periodUidAndPosition =
              timeline.getPeriodPositionUs(
                      window,
                      period,
                      period.windowIndex,
                      TIME_UNSET,
                      Math.max(0, bufferedDurationUs));
          if (periodUidAndPosition == null) {
            return null;
          }
          startPositionUs = periodUidAndPosition.second;
        }
        int adGroupIndex = currentPeriodId.adGroupIndex;
        timeline.getPeriodByUid(periodUid, period);
        period.getAdGroupTimeUs(adGroupIndex);
        return createPeriodInfoAtPosition(
            timeline, currentPeriodId.periodUid, Math.max(0, startPositionUs), mediaPeriodInfo.requestedContentPositionUs, currentPeriodId.windowSequenceNumber);
      }
    } else {
      // The current holder is content that ends at ad group nextAdGroupIndex. The first unplayed
      // ad of that group plays next; if getFirstAdIndexToPlay equals the group's count, content
      // continues instead.
      if (periodEndAdIndex != -1) {
        period.lookupAdGroup(periodEndAdIndex);
      }
      int firstAdIndexToPlay = period.getFirstAdIndexToPlay(periodEndAdIndex);
      period.checkAdGroup(periodEndAdIndex);
      if (firstAdIndexToPlay != period.adPlaybackState.getAdGroup(periodEndAdIndex).count) {
        // The content's duration becomes the ad's requested content position, so content can
        // resume at that point after the ads.
        return createAdPeriodInfo(
            timeline,
            currentPeriodId.periodUid,
            currentPeriodId.nextAdGroupIndex,
            firstAdIndexToPlay,
            mediaPeriodInfo.durationUs,
            currentPeriodId.windowSequenceNumber);
      }
      timeline.getPeriodByUid(periodUid, period);
      period.getAdGroupTimeUs(periodEndAdIndex);
      return createPeriodInfoAtPosition(
          timeline,
          currentPeriodId.periodUid,
          0,
          mediaPeriodInfo.durationUs,
          currentPeriodId.windowSequenceNumber);
    }
  }

  /**
   * Chooses an ad info or a content info from the id's kind. Ads get the requested position;
   * content starts at startPositionUs.
   */
  public PeriodInfo createPeriodInfo(
      Timeline timeline,
      MediaPeriodId id,
      long requestedContentPositionUs,
      long startPositionUs) {
    timeline.getPeriodByUid(id.periodUid, period);
    if (id.isAd()) {
      return createAdPeriodInfo(
          timeline,
          id.periodUid,
          id.adGroupIndex,
          id.adIndexInAdGroup,
          requestedContentPositionUs,
          id.windowSequenceNumber);
    } else {
      return createPeriodInfoAtPosition(
          timeline,
          id.periodUid,
          startPositionUs,
          requestedContentPositionUs,
          id.windowSequenceNumber);
    }
  }

  /**
   * Builds the info for one ad: duration from the period's ad data, end position TIME_UNSET and
   * all four flags false, so an ad is never marked last in its period or window.
   */
  public PeriodInfo createAdPeriodInfo(
      Timeline timeline,
      Object periodUid,
      int adGroupIndex,
      int adIndexInAdGroup,
      long requestedContentPositionUs,
      long windowSequenceNumber) {
    MediaPeriodId id = new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    long adDurationUs = timeline.getPeriodByUid(periodUid, period).getAdDurationUs(adGroupIndex, adIndexInAdGroup);
    period.getFirstAdIndexToPlay(adGroupIndex);
    period.checkAdGroup(adGroupIndex);
    long startPositionUs = adDurationUs != TIME_UNSET && 0 >= adDurationUs ? Math.max(0, adDurationUs - 1) : 0;
    return new PeriodInfo(
        id,
        startPositionUs,
        requestedContentPositionUs,
        TIME_UNSET,
        adDurationUs,
        false,
        false,
        false,
        false);
  }

  /**
   * Builds the info for content starting at startPositionUs. The next ad group after that
   * position, if any, becomes the id's following ad group and ends this piece. With no such group,
   * the piece is the last media period of its period, and the last-in-period and last-in-window
   * flags come from the timeline.
   */
  public PeriodInfo createPeriodInfoAtPosition(
      Timeline timeline,
      Object periodUid,
      long startPositionUs,
      long requestedContentPositionUs,
      long windowSequenceNumber) {
    timeline.getPeriodByUid(periodUid, period);
    int adGroupIndex = period.getAdGroupIndexAfterPositionUs(startPositionUs);
    if (adGroupIndex != -1) {
      period.lookupAdGroup(adGroupIndex);
    }
    boolean isLastMediaPeriodInPeriod = false;
    if (adGroupIndex == -1) {
      if (period.adPlaybackState.adGroupCount > 0) {
        period.checkAdGroup(0);
      }
    } else {
      period.checkAdGroup(adGroupIndex);
    }
    MediaPeriodId id = new MediaPeriodId(adGroupIndex, windowSequenceNumber, periodUid);
    if (!id.isAd() && adGroupIndex == -1) {
      isLastMediaPeriodInPeriod = true;
    }
    boolean isLastInPeriod = isLastInPeriod(timeline, id);
    boolean isLastInWindow = isLastInWindow(timeline, id, isLastMediaPeriodInPeriod);
    if (adGroupIndex != -1) {
      period.checkAdGroup(adGroupIndex);
    }
    long endPositionUs;
    // endPositionUs is 0 when an ad group follows and TIME_UNSET otherwise. durationUs uses it
    // unless it is TIME_UNSET or Long.MIN_VALUE, and falls back to the period's duration in those
    // cases.
    if (adGroupIndex != -1) {
      period.getAdGroupTimeUs(adGroupIndex);
      endPositionUs = 0;
    } else {
      endPositionUs = TIME_UNSET;
    }
    long durationUs =
        endPositionUs != TIME_UNSET && endPositionUs != Long.MIN_VALUE ? endPositionUs : period.durationUs;
    // Example: with duration 10,000,000, a start of 12,000,000 becomes 9,999,999, while a start of
    // 3,000,000 is kept.
    if (durationUs != TIME_UNSET && startPositionUs >= durationUs) {
      // Clamp the start position to at most one unit before the end.
      startPositionUs = Math.max(0, durationUs - 1);
    }
    return new PeriodInfo(
        id,
        startPositionUs,
        requestedContentPositionUs,
        endPositionUs,
        durationUs,
        false,
        isLastMediaPeriodInPeriod,
        isLastInPeriod,
        isLastInWindow);
  }

  /**
   * Recomputes an info against a new timeline but keeps its id, start position and requested
   * content position; only the end position, duration and last-piece flags change. Ads take their
   * duration from the ad data. Content that ends at an ad group gets end 0 and duration 0. Other
   * content gets the period's duration.
   */
  public PeriodInfo getUpdatedPeriodInfo(
      Timeline timeline, PeriodInfo info) {
    MediaPeriodId id = info.id;
    int nextAdGroupIndex = id.nextAdGroupIndex;
    boolean isLastMediaPeriodInPeriod = !id.isAd() && nextAdGroupIndex == -1;
    int adGroupIndex = id.adGroupIndex;
    boolean isLastInPeriod = isLastInPeriod(timeline, id);
    boolean isLastInWindow = isLastInWindow(timeline, id, isLastMediaPeriodInPeriod);
    Object periodUid = id.periodUid;
    timeline.getPeriodByUid(periodUid, period);
    long endPositionUs;
    if (!id.isAd() && nextAdGroupIndex != -1) {
      period.getAdGroupTimeUs(nextAdGroupIndex);
      endPositionUs = 0;
    } else {
      endPositionUs = TIME_UNSET;
    }
    long durationUs;
    if (id.isAd()) {
      durationUs = period.getAdDurationUs(adGroupIndex, id.adIndexInAdGroup);
    } else if (endPositionUs != TIME_UNSET && endPositionUs != Long.MIN_VALUE) {
      durationUs = endPositionUs;
    } else {
      durationUs = period.durationUs;
    }
    if (id.isAd()) {
      period.checkAdGroup(adGroupIndex);
    } else if (nextAdGroupIndex != -1) {
      period.checkAdGroup(nextAdGroupIndex);
    }
    return new PeriodInfo(
        id,
        info.startPositionUs,
        info.requestedContentPositionUs,
        endPositionUs,
        durationUs,
        false,
        isLastMediaPeriodInPeriod,
        isLastInPeriod,
        isLastInWindow);
  }


  /**
   * Returns true only when the window is not dynamic, no period follows under the current repeat
   * and shuffle mode, and the piece is the last media period of its period; a dynamic window
   * always gives false.
   */
  public boolean isLastInWindow(
      Timeline timeline,
      MediaPeriodId mediaPeriodId,
      boolean isLastMediaPeriodInPeriod) {
    int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
    int windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex;
    if (!timeline.getWindow(windowIndex, window, 0).isDynamic) {
      if (timeline.getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled) == -1
          && isLastMediaPeriodInPeriod) {
        return true;
      }
    }
    return false;
  }


  /**
   * Returns true only for content with no following ad group whose period is the last period of
   * its window.
   */
  public boolean isLastInPeriod(Timeline timeline, MediaPeriodId mediaPeriodId) {
    boolean isLastMediaPeriodInPeriod = !mediaPeriodId.isAd() && mediaPeriodId.nextAdGroupIndex == -1;
    Object periodUid = mediaPeriodId.periodUid;
    if (isLastMediaPeriodInPeriod) {
      int windowIndex = timeline.getPeriodByUid(periodUid, period).windowIndex;
      int periodIndex = timeline.getIndexOfPeriod(periodUid);
      if (timeline.getWindow(windowIndex, window, 0).lastPeriodIndex == periodIndex) {
        return true;
      }
    }
    return false;
  }

  /**
   * Copies the ids from the playing holder along the next links, plus the reading holder's id or
   * null, and posts them as a QueueUpdateTask. The handler therefore gets a fixed list instead of
   * the live chain, which can change before the task runs.
   */
  public void updateQueuedPeriods() {
    ImmutableList.Builder<MediaPeriodId> mediaPeriodIdBuilder = ImmutableList.builder();
    for (MediaPeriodHolder period = playingPeriod; period != null; period = period.next) {
      mediaPeriodIdBuilder.add(period.info.id);
    }
    MediaPeriodHolder readingPeriod = this.readingPeriod;
    @Nullable
    MediaPeriodId readingPeriodId = readingPeriod == null ? null : readingPeriod.info.id;
    handler.post(
            new QueueUpdateTask(this, mediaPeriodIdBuilder, readingPeriodId, 15));
  }


  /**
   * Makes the given holder the last one and releases every holder after it, decrementing queueSize
   * for each. If the reading holder is among them, reading falls back to the playing holder and
   * true is returned. When the holder is already loadingPeriod, nothing changes and false is
   * returned. Example: with chain A→B→C, A playing and C reading, removeAfter(A) releases B and C,
   * queueSize goes from 3 to 1, reading becomes A, and the call returns true.
   */
  public boolean removeAfter(
      MediaPeriodHolder mediaPeriodHolder) {
    Checks.checkNotNull(mediaPeriodHolder);
    boolean removedReading = false;
    if (mediaPeriodHolder != loadingPeriod) {
      loadingPeriod = mediaPeriodHolder;
      while (mediaPeriodHolder.next != null) {
        mediaPeriodHolder = mediaPeriodHolder.next;
        if (mediaPeriodHolder == readingPeriod) {
          readingPeriod = playingPeriod;
          removedReading = true;
        }
        mediaPeriodHolder.release();
        queueSize--;
      }
      // The link is cut only when something followed, with the holder's beforeNextReset and
      // afterNextReset calls around the change.
      if (loadingPeriod.next != null) {
        loadingPeriod.beforeNextReset();
        loadingPeriod.next = null;
        loadingPeriod.afterNextReset();
      }
      updateQueuedPeriods();
    }
    return removedReading;
  }
  
  /**
   * Turns a period uid and position into a MediaPeriodId, choosing the window sequence number
   * first. The order is: the saved old-front number if that period is in the same window; then a
   * queued holder with the same uid; then any queued holder in the same window; then
   * findPeriodDuration; then a new number from nextPeriodId.
   */
  public MediaPeriodId resolvePeriodPosition(Timeline timeline, Object periodUid, long positionUs) {
    Object resolvedPeriodUid = periodUid;
    int windowIndex = timeline.getPeriodByUid(periodUid, period).windowIndex;
    Object oldFrontPeriodUid = this.oldFrontPeriodUid;
    long windowSequenceNumber;
    int newPeriodIndex;
    // Reuse the window sequence number of a known period in the same window.
    if (oldFrontPeriodUid != null
        && (newPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid)) != -1
        && timeline.getPeriod(newPeriodIndex, period, false).windowIndex == windowIndex) {
      windowSequenceNumber = oldFrontPeriodPosition;
    } else {
      windowSequenceNumber = -1;
      MediaPeriodHolder mediaPeriodHolder = playingPeriod;
      while (mediaPeriodHolder != null) {
        if (mediaPeriodHolder.uid.equals(periodUid)) {
          windowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;
          break;
        }
        mediaPeriodHolder = mediaPeriodHolder.next;
      }
      // A null holder here means the uid search found no match.
      if (mediaPeriodHolder == null) {
        mediaPeriodHolder = playingPeriod;
        while (mediaPeriodHolder != null) {
          int newPeriodIndex1 = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
          if (newPeriodIndex1 != -1
              && timeline.getPeriod(newPeriodIndex1, period, false).windowIndex == windowIndex) {
            windowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;
            break;
          }
          mediaPeriodHolder = mediaPeriodHolder.next;
        }
      }
      if (mediaPeriodHolder == null) {
        windowSequenceNumber = findPeriodDuration(periodUid);
        if (windowSequenceNumber == -1) {
          windowSequenceNumber = nextPeriodId;
          nextPeriodId++;
          // A new number assigned while the queue is empty is saved as the old front, so repeated
          // calls for the same window agree.
          if (playingPeriod == null) {
            // Remember the assigned number while the queue is empty.
            this.oldFrontPeriodUid = periodUid;
            oldFrontPeriodPosition = windowSequenceNumber;
          }
        }
      }
    }

    timeline.getPeriodByUid(periodUid, period);
    int currentWindowIndex = period.windowIndex;
    timeline.fillWindow(currentWindowIndex, window);
    int i = timeline.getIndexOfPeriod(periodUid);
    boolean seenAdGroups = false;
    // Walk back through the periods of the window.
    while (i >= window.firstPeriodIndex) {
      timeline.getPeriod(i, period, true);
      boolean hasAdGroups = period.adPlaybackState.adGroupCount > 0;
      seenAdGroups |= hasAdGroups;
      if (period.getAdGroupIndexForPositionUs(period.durationUs) != -1) {
        resolvedPeriodUid = period.uid;
      }
      if (seenAdGroups && (!hasAdGroups || period.durationUs != 0)) {
        break;
      }
      i--;
    }

    return resolveMediaPeriodId(timeline, resolvedPeriodUid, positionUs, windowSequenceNumber, window, period);
  }
  
  /**
   * Linear search of periods by uid. It returns the match's window sequence number, or -1, which
   * callers take as the signal to allocate a new number.
   */
  public long findPeriodDuration(Object periodUid) {
    for (int i = 0; i < periods.size(); i++) {
      MediaPeriodHolder mediaPeriodHolder = periods.get(i);
      if (mediaPeriodHolder.uid.equals(periodUid)) {
        return mediaPeriodHolder.info.id.windowSequenceNumber;
      }
    }
    return -1;
  }

  /**
   * Returns true at once for an empty queue. Otherwise it walks the queue one timeline period at a
   * time, skipping pieces of the same period to reach the holder that ends it. It then checks that
   * the next queued holder is the period the new timeline places next. At the first mismatch, or
   * when nothing follows, it cuts the chain after that holder and refreshes the holder's info. It
   * returns false only if the reading holder was removed.
   */
  public boolean updateForTimelineChange(Timeline timeline) {
	    MediaPeriodHolder periodHolder = playingPeriod;
	    if (periodHolder == null)
	    	return true;
    	int playingPeriodIndex = timeline.getIndexOfPeriod(periodHolder.uid);
    	while (true) {
    		int newPlayingPeriodIndex = timeline.getNextPeriodIndex(playingPeriodIndex, period, window, repeatMode, shuffleModeEnabled);
    		while (periodHolder.next != null && !periodHolder.info.isLastInTimelinePeriod)
    			periodHolder = periodHolder.next;
    		MediaPeriodHolder nextPeriodHolder = periodHolder.next;
    		if (newPlayingPeriodIndex == -1 || nextPeriodHolder == null || timeline.getIndexOfPeriod(nextPeriodHolder.uid) != newPlayingPeriodIndex) {
    			boolean readingPeriodRemoved = removeAfter(periodHolder);
    			PeriodInfo oldPeriodInfo = periodHolder.info;
    	        PeriodInfo newPeriodInfo = getUpdatedPeriodInfo(timeline, oldPeriodInfo);
    	        periodHolder.info = newPeriodInfo;
    	        return !readingPeriodRemoved;
    		}
    		periodHolder = nextPeriodHolder;
    		playingPeriodIndex = newPlayingPeriodIndex;
    	}
	  }

  /**
   * Updates media periods in the queue to take into account the latest timeline, and returns
   * whether the timeline change has been fully handled. If a period cannot be preserved, the
   * periods after it are removed.
   *
   * @param timeline The latest timeline.
   * @param rendererPositionUs The current renderer position in microseconds.
   * @param bufferedPositionUs The current buffered position in microseconds, or {@link
   *     Long#MIN_VALUE} if the player is fully buffered.
   * @return Whether the timeline change has been fully handled.
   */
  public boolean updatePlaybackPeriods(Timeline timeline, long rendererPositionUs, long bufferedPositionUs) {
    MediaPeriodHolder previousPeriodHolder = null;
    MediaPeriodHolder periodHolder = playingPeriod;

    while (periodHolder != null) {
      PeriodInfo oldPeriodInfo = periodHolder.info;
      PeriodInfo newPeriodInfo;
      // The front holder only refreshes its derived fields. Each later holder must match what
      // getFollowingPeriodInfo now computes from the holder before it.
      if (previousPeriodHolder == null) {
        newPeriodInfo = getUpdatedPeriodInfo(timeline, oldPeriodInfo);
      } else {
        newPeriodInfo = getFollowingPeriodInfo(timeline, previousPeriodHolder, rendererPositionUs);
        if (newPeriodInfo == null) {
        	 boolean readingPeriodRemoved = removeAfter(previousPeriodHolder);
         	return !readingPeriodRemoved;
        }
        // A change in id or start position means the rest of the queue was built on stale data, so
        // the chain is cut after the previous holder.
        if (!(oldPeriodInfo.startPositionUs == newPeriodInfo.startPositionUs && oldPeriodInfo.id.equals(newPeriodInfo.id))) {
        	boolean readingPeriodRemoved = removeAfter(previousPeriodHolder);
        	 return !readingPeriodRemoved;
        }
      }

      long newDurationUs = newPeriodInfo.durationUs;
      // The old requested content position is carried over into the refreshed info.
      periodHolder.info = newPeriodInfo.copyWithRequestedContentPositionUs(oldPeriodInfo.requestedContentPositionUs);
      long oldDurationUs = oldPeriodInfo.durationUs;
      // A duration that changes from a known value invalidates the holders after this one.
      // Example: offset 2,000,000 and new duration 3,000,000 give an end of 5,000,000; a reader
      // buffered to 6,000,000 has read past the new end, so the method returns false.
      if (oldDurationUs != TIME_UNSET && oldDurationUs != newDurationUs) {
        periodHolder.handleDurationChange();
        long newDurationInRendererTimeUs =
            newDurationUs == TIME_UNSET
                ? Long.MAX_VALUE
                : periodHolder.rendererOffset + newDurationUs;
        boolean isReadingPeriodAffected =
            periodHolder == readingPeriod
                && !periodHolder.info.isFollowedByTransitionToSameStream
                && (bufferedPositionUs == Long.MIN_VALUE
                    || bufferedPositionUs >= newDurationInRendererTimeUs);
        // removeAfter runs before isReadingPeriodAffected is checked, so the tail is cut even when
        // false is returned.
        if (removeAfter(periodHolder) || isReadingPeriodAffected) {
          return false;
        }
        break;
      }
      previousPeriodHolder = periodHolder;
      periodHolder = periodHolder.next;
    }
    return true;
  }

 
}
