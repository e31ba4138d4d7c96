/*
 * Tracks one session's place in a media timeline: a window index held in periodIndex, a sequence
 * number held in positionUs, and the ad key it was created with. isAvailableFor decides whether an
 * event's period comes after this entry, comparing sequence numbers, then timeline order, then ad
 * group and ad index. updatePeriodIndex remaps the index when the timeline changes. It reports
 * whether the entry still points at something in the new timeline.
 */
package unnamed;

public final class PeriodQueueEntry {

  public final PlaybackSessionTracker context;
  public final String periodId;
  public int periodIndex;
  public long positionUs;
  /**
   * Only kept when the id given at creation is an ad.
   */
  public MediaPeriodKey pendingId;
  public boolean isStarted;
  public boolean isEnded;

  public PeriodQueueEntry(
      PlaybackSessionTracker context, String periodId, int periodIndex, MediaPeriodKey id) {
    this.context = context;
    this.periodId = periodId;
    this.periodIndex = periodIndex;
    // positionUs holds the key's sequence number, or -1 when no key was given.
    this.positionUs = id == null ? -1 : id.sequenceNumber;
    if (id != null && id.isAd()) {
      pendingId = id;
    }
  }

  public boolean isAvailableFor(EventTime info) {
    MediaPeriodKey updateId = info.periodKey;
    MediaTimeline timeline = info.timeline;
    // Without a key in the event, only a different index counts as available.
    if (updateId == null) {
      return periodIndex != info.periodIndex;
    } else if (positionUs == -1) {
      return false;
    } else if (updateId.sequenceNumber > positionUs) {
      return true;
    } else if (pendingId == null) {
      return false;
    }
    int pendingAdGroupIndex = pendingId.adGroupIndex;
    int pendingNextAdGroupIndex = pendingId.adIndexInGroup;
    int updateTimelineIndex = timeline.indexOfPeriod(updateId.uid);
    int pendingTimelineIndex = timeline.indexOfPeriod(pendingId.uid);
    // An earlier sequence number, or an earlier period in the timeline, places the event before
    // the pending ad.
    if (updateId.sequenceNumber < pendingId.sequenceNumber
        || updateTimelineIndex < pendingTimelineIndex) {
      return false;
    } else if (updateTimelineIndex > pendingTimelineIndex) {
      return true;
    } else if (updateId.isAd()) {
      if (updateId.adGroupIndex > pendingAdGroupIndex) {
        return true;
      } else if (updateId.adGroupIndex < pendingAdGroupIndex) {
        return false;
      } else {
        return updateId.adIndexInGroup > pendingNextAdGroupIndex;
      }
    } else {
      // A content event comes after the ad when it has no next ad group (-1) or when that group
      // lies past the ad's group.
      int nextAdGroupIndex = updateId.nextAdGroupIndex;
      return nextAdGroupIndex == -1
          || nextAdGroupIndex > pendingAdGroupIndex;
    }
  }

  public boolean updatePeriodIndex(MediaTimeline oldTimeline,
      MediaTimeline newTimeline) {
    int oldWindowCount = oldTimeline.windowCount();
    int index = periodIndex;
    // Inside the old timeline, the first period of the old window that is still found in the new
    // timeline gives the new window index. If none is found, the index becomes -1.
    if (index < oldWindowCount) {
      TimelineWindow window = context.window;
      oldTimeline.getWindow(index, window);
      int newIndex = -1;
      for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
        int newPeriodIndex = newTimeline.indexOfPeriod(oldTimeline.periodUid(i));
        if (newPeriodIndex != -1) {
          newIndex = newTimeline.getPeriod(newPeriodIndex, context.period, false).windowIndex;
          break;
        }
      }
      index = newIndex;
    } else {
      // An index beyond the old window count is kept only if it fits within the new timeline.
      if (index >= newTimeline.windowCount()) {
        index = -1;
      }
    }
    periodIndex = index;
    // The entry stays valid only with an index and, when an ad key is held, only while that ad's
    // period is still present.
    return index != -1 && (pendingId == null
            || newTimeline.indexOfPeriod(pendingId.uid) != -1);
  }

}
