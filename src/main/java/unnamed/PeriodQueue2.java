/*
 * Keeps a singly linked chain of MediaPeriodHolder2 objects that starts at playingPeriod and
 * follows next links; readingPeriod, prewarmingPeriod and loadingPeriod point into it, and length
 * counts its holders. getNextPeriodInfo and its helpers derive period infos from a zzbf timeline.
 * enqueueNextPeriod then appends a holder after loadingPeriod, reusing a matching holder from
 * pendingPeriods when one exists. Repeat and shuffle changes revalidate the chain and cut it with
 * removeAfterPeriod, whose flags report whether the reading or prewarming holder was dropped.
 * Changes to the chain or its pointers end in notifyQueueChanged, and many methods overwrite the
 * scratch objects periodTemp and windowTemp.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zza;
import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzabi;
import com.google.android.gms.internal.ads.zzabj;
import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzbd;
import com.google.android.gms.internal.ads.zzbe;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzgwq;
import com.google.android.gms.internal.ads.zzgwt;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zzno;
import com.google.android.gms.internal.ads.zzxj;
import com.google.android.gms.internal.ads.zzxl;

import java.util.ArrayList;

/*
 * Manages the queue of MediaPeriod instances used for playback.
 */
public final class PeriodQueue2 {
    public final zzno loadControl;
    /**
     * Receives, through its g method, the IndexedTask that notifyQueueChanged builds after each
     * change.
     */
    public final zzea clock;
    /**
     * enqueueNextPeriod casts its owner field and takes from it the renderers, allocator and other
     * arguments for a new MediaPeriodHolder2.
     */
    public final MediaSourceListOwner mediaSourceList;
    /**
     * Scratch period filled in place by timeline calls and overwritten by many methods here, so a
     * value read from it must be used before the next such call.
     */
    public final zzbd periodTemp;
    /**
     * Scratch window with the same reuse rule as periodTemp.
     */
    public final zzbe windowTemp;
    /**
     * repeatMode and shuffleModeEnabled are passed to timeline.l wherever a following period index
     * is needed; their setters re-check the queue at once.
     */
    public int repeatMode;
    public boolean shuffleModeEnabled;
    /** The first [playing period][MediaPeriodHolder2] in the queue. May be null if the queue is empty. */
    public MediaPeriodHolder2 playingPeriod;
    /**
     * Uid and id d value of the front holder, saved when the queue is cleared or emptied, or when
     * resolvePeriodId gives an empty queue a fresh number; resolvePeriodId reuses the number for a
     * uid in the same window, and enqueueNextPeriod drops the uid.
     */
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodWindowSequence;
    /** The [reading period][MediaPeriodHolder2] in the queue from which sample streams are read. */
    public MediaPeriodHolder2 readingPeriod;
    /**
     * Tail of the chain: enqueueNextPeriod links the new holder after it, and removeAfterPeriod
     * makes its argument the new tail.
     */
    public MediaPeriodHolder2 loadingPeriod;
    public MediaPeriodHolder2 prewarmingPeriod;
    /**
     * Counter for new window sequence numbers, drawn only when no queued or pending holder
     * supplies one; each draw increments it.
     */
    public long nextPeriodId;
    /**
     * Number of holders from playingPeriod to loadingPeriod; shouldLoadNextPeriod stops growth at
     * 100.
     */
    public int length;
    /**
     * Holders kept outside the chain; enqueueNextPeriod takes one out when its info matches,
     * instead of building a new holder.
     */
    public ArrayList pendingPeriods;
    /**
     * First pending holder whose preload is not done, as found by updateNextPendingPeriod, or null
     * when there is none.
     */
    public MediaPeriodHolder2 nextPendingPeriod;

    /** Creates a new instance. */
    public PeriodQueue2(zzno loadControl, zzea clock, MediaSourceListOwner mediaSourceList, zzjw config) {
        this.loadControl = loadControl;
        this.clock = clock;
        this.mediaSourceList = mediaSourceList;
        periodTemp = new zzbd();
        windowTemp = new zzbe();
        pendingPeriods = new ArrayList<>();
    }

    /**
     * The timeline calls refill period and window as a side effect; the id returned is built only
     * from -1, the given window sequence number and periodUid.
     */
    public static zzxl createInitialPeriodId(zzbf timeline, Object periodUid, long windowSequenceNumber, zzbe window, zzbd period) {
        timeline.o(periodUid, period);
        timeline.b(period.c, window, 0L);
        timeline.e(periodUid);
        period.f.getClass();
        timeline.o(periodUid, period);
        period.f.a(-1);
        return new zzxl(-1, windowSequenceNumber, periodUid);
    }

    /**
     * Searches pendingPeriods only, not the chain, comparing media periods by reference; returns
     * null when none matches.
     */
    public final MediaPeriodHolder2 findPeriodHolder(zzxj mediaPeriod) {
        for (int i = 0; i < pendingPeriods.size(); i++) {
            MediaPeriodHolder2 holder = (MediaPeriodHolder2) pendingPeriods.get(i);
            if (holder.mediaPeriod == mediaPeriod) {
                return holder;
            }
        }

        return null;
    }

    public final void clearQueue() {
        // An empty queue is left untouched and sends no notification.
        if (length != 0) {
            MediaPeriodHolder2 holder = playingPeriod;
            holder.getClass();
            // The front uid and its id d value are kept so that resolvePeriodId can reuse that
            // window sequence number after the clear.
            oldFrontPeriodUid = holder.uid;
            oldFrontPeriodWindowSequence = holder.info.id.d;

            // Each holder is released first and its next link is followed after, so the walk
            // reaches every holder in the chain.
            while (holder != null) {
                holder.release();
                holder = holder.next;
            }

            playingPeriod = null;
            loadingPeriod = null;
            readingPeriod = null;
            prewarmingPeriod = null;
            length = 0;
            notifyQueueChanged();
        }
    }

    /**
     * Checks each holder from the front against the timeline and stores the refreshed info on it.
     * Returns 0 when every holder fits; otherwise it cuts the chain and returns
     * removeAfterPeriod's flags, or, for a changed duration, bit 1 when the reading holder has
     * already read past the new end and bit 2 when the prewarming holder has.
     */
    public final int updateQueuedPeriods(
            zzbf timeline, long rendererPositionUs, long maxRendererReadPositionUs, long maxRendererPrewarmingPositionUs) {
        MediaPeriodHolder2 previousPeriodHolder = null;

        MediaPeriodHolder2 holder;
        for (holder = playingPeriod;
             holder != null;
             holder = holder.next) {
            MediaPeriodInfo oldInfo = holder.info;
            zzxl oldPeriodId = oldInfo.id;
            MediaPeriodInfo newInfo;
            // Each holder after the first must match what getFollowingPeriodInfo derives from its
            // predecessor; a null result or a different id cuts the chain after that predecessor.
            if (previousPeriodHolder != null) {
                newInfo = getFollowingPeriodInfo(timeline, previousPeriodHolder, rendererPositionUs);
                if (newInfo == null) {
                    return removeAfterPeriod(previousPeriodHolder);
                }

                long oldPositionProjectionUs = oldInfo.positionProjectionUs;
                if (!oldPeriodId.equals(newInfo.id)) {
                    return removeAfterPeriod(previousPeriodHolder);
                }

                long oldStartPositionUs = oldInfo.startPositionUs;
                long newStartPositionUs = newInfo.startPositionUs;
                if (oldStartPositionUs != newStartPositionUs) {
                    // A moved start is tolerated only when neither projection is the
                    // Long.MIN_VALUE + 1 sentinel and start minus projection shifts by under
                    // 5,000,000 microseconds: old start 10,000,000 with projection 8,000,000 gives
                    // 2,000,000, new 12,000,000 with 9,000,000 gives 3,000,000, and the shift of
                    // 1,000,000 keeps the holder.
                    if (oldPositionProjectionUs == -9223372036854775807L) {
                        return removeAfterPeriod(previousPeriodHolder);
                    }

                    long newPositionProjectionUs = newInfo.positionProjectionUs;
                    if (newPositionProjectionUs == -9223372036854775807L
                            || Math.abs(newStartPositionUs - newPositionProjectionUs - (oldStartPositionUs - oldPositionProjectionUs)) >= 5000000L) {
                        return removeAfterPeriod(previousPeriodHolder);
                    }
                }

                // When a moved start is tolerated, the holder keeps its old start and projection
                // in place of the new ones.
                if (oldStartPositionUs != newStartPositionUs) {
                    newInfo = newInfo.copyWithPositions(oldStartPositionUs, oldPositionProjectionUs);
                }
            } else {
                // The front holder has no predecessor to compare with; only its duration and flags
                // are recomputed from the timeline.
                newInfo = getUpdatedPeriodInfo(timeline, oldInfo);
            }

            // Keep the requested content position the holder already had.
            long requestedContentPositionUs = oldInfo.requestedContentPositionUs;
            MediaPeriodInfo updatedInfo;
            // A new info is built only when the requested content positions differ; otherwise
            // newInfo is kept as it is.
            if (requestedContentPositionUs == newInfo.requestedContentPositionUs) {
                updatedInfo = newInfo;
            } else {
                updatedInfo = new MediaPeriodInfo(newInfo.id, newInfo.startPositionUs, newInfo.positionProjectionUs,
                        requestedContentPositionUs, newInfo.durationUs, newInfo.isLastInPeriod, newInfo.isLastInWindow,
                        newInfo.isFinal);
            }

            holder.info = updatedInfo;
            long oldDurationUs = oldInfo.durationUs;
            long newDurationUs = newInfo.durationUs;
            // A duration change cuts everything after this holder. The new end in renderer time is
            // newDurationUs plus rendererOffset, or Long.MAX_VALUE for the sentinel: an offset of
            // 1,000,000,000,000 and a duration of 30,000,000 give 1,000,030,000,000.
            if (oldDurationUs != newDurationUs) {
                long newDurationInRendererTime;
                if (newDurationUs == -9223372036854775807L) {
                    newDurationInRendererTime = Long.MAX_VALUE;
                } else {
                    newDurationInRendererTime = newDurationUs + holder.rendererOffset;
                }

                // The reading holder counts as read past the new end when
                // maxRendererReadPositionUs reaches that end or is Long.MIN_VALUE; the prewarming
                // test below uses maxRendererPrewarmingPositionUs the same way.
                boolean readBeyondNewDuration = holder == readingPeriod
                        && (maxRendererReadPositionUs == Long.MIN_VALUE || maxRendererReadPositionUs >= newDurationInRendererTime);

                boolean prewarming = holder == prewarmingPeriod
                        && (maxRendererPrewarmingPositionUs == Long.MIN_VALUE || maxRendererPrewarmingPositionUs >= newDurationInRendererTime);
                int removed = removeAfterPeriod(holder);
                // Flags from the cut itself take precedence over the duration flags.
                if (removed != 0) {
                    return removed;
                }

                int result;
                // Bit 1 also needs the old duration to be set or the old id's e to differ from -1.
                if (readBeyondNewDuration && (oldDurationUs != -9223372036854775807L || oldPeriodId.e != -1)) {
                    result = 1;
                } else {
                    result = 0;
                }

                if (prewarming) {
                    return result | 2;
                }

                return result;
            }

            // The kept holder becomes the predecessor for checking the next one.
            previousPeriodHolder = holder;
        }

        return 0;
    }

    /**
     * Recomputes the duration, isLastInPeriod, isLastInWindow and isFinal of the same id against
     * the given timeline, and copies the id and all three positions unchanged.
     */
    public final MediaPeriodInfo getUpdatedPeriodInfo(zzbf timeline, MediaPeriodInfo info) {
        zzxl periodId = info.id;
        boolean isAd = periodId.b();
        int nextAdGroupIndex = periodId.e;
        // isLastInPeriod holds only for an id whose isAd is false and whose e is -1.
        boolean isLastInPeriod = !isAd && nextAdGroupIndex == -1;

        boolean isLastInWindow = isLastInWindow(timeline, periodId);
        boolean isFinal = isLastInTimeline(timeline, periodId, isLastInPeriod);
        long durationUs = getPeriodDurationUs(timeline, periodId);
        Object periodUid = periodId.a;
        zzbd period = periodTemp;
        timeline.o(periodUid, period);
        if (periodId.b()) {
            period.c(periodId.b);
        } else if (nextAdGroupIndex != -1) {
            period.c(nextAdGroupIndex);
        }

        return new MediaPeriodInfo(periodId, info.startPositionUs, info.positionProjectionUs, info.requestedContentPositionUs,
                durationUs, isLastInPeriod, isLastInWindow, isFinal);
    }

    /**
     * Builds an id for periodUid and picks its window sequence number in this order: the saved
     * front number, when oldFrontPeriodUid is still in the timeline with the same windowIndex
     * value; a queued holder with the same uid; a queued holder whose period has the same
     * windowIndex value; a pending holder with the same uid; otherwise a fresh number from
     * nextPeriodId.
     */
    public final zzxl resolvePeriodId(
            zzbf timeline, Object periodUid) {
        zzbd period = periodTemp;
        int windowIndex = timeline.o(periodUid, period).c;
        Object oldUid = oldFrontPeriodUid;
        int oldPeriodIndex;
        long windowSequenceNumber;
        // A saved uid for which timeline.e returns -1 is skipped.
        if (oldUid != null && (oldPeriodIndex = timeline.e(oldUid)) != -1
                && timeline.d(oldPeriodIndex, period, false).c == windowIndex) {
            windowSequenceNumber = oldFrontPeriodWindowSequence;
        } else {
            // The labeled block lets each search exit early once windowSequenceNumber is assigned.
            search:
            {
                for (MediaPeriodHolder2 holder = playingPeriod; holder != null; holder = holder.next) {
                    if (holder.uid.equals(periodUid)) {
                        windowSequenceNumber = holder.info.id.d;
                        break search;
                    }
                }

                for (MediaPeriodHolder2 holder = playingPeriod; holder != null; holder = holder.next) {
                    int periodIndex = timeline.e(holder.uid);
                    if (periodIndex != -1 && timeline.d(periodIndex, period, false).c == windowIndex) {
                        windowSequenceNumber = holder.info.id.d;
                        break search;
                    }
                }

                windowSequenceNumber = getCachedPeriodDuration(periodUid);
                // A result of -1 from getCachedPeriodDuration means no pending holder has this
                // uid.
                if (windowSequenceNumber == -1L) {
                    windowSequenceNumber = nextPeriodId;
                    nextPeriodId = 1L + windowSequenceNumber;
                    // With nothing playing, the fresh number is also saved as the front, so a
                    // later call for a uid with the same windowIndex value gets the same number.
                    if (playingPeriod == null) {
                        oldFrontPeriodUid = periodUid;
                        oldFrontPeriodWindowSequence = windowSequenceNumber;
                    }
                }
            }
        }

        timeline.o(periodUid, period);
        int currentWindowIndex = period.c;
        zzbe window = windowTemp;
        timeline.b(currentWindowIndex, window, 0L);

        // Steps down from this uid's period index to window.k and refills period for each index;
        // createInitialPeriodId then refills period for periodUid itself.
        for (int periodIndex = timeline.e(periodUid); periodIndex >= window.k; periodIndex--) {
            timeline.d(periodIndex, period, true);
            period.f.getClass();
            period.f.a(-1);
        }

        return createInitialPeriodId(timeline, periodUid, windowSequenceNumber, window, period);
    }

    /**
     * Collects, in chain order, the ids of all holders from the front, plus the reading holder's
     * id or null, and wraps them with this queue in an IndexedTask for clock.g.
     */
    public final void notifyQueueChanged() {
        ListIteratorBase emptyIterator = zzgwt.b;
        ListBuilder builder = new zzgwq(4);
        MediaPeriodHolder2 holder = playingPeriod;

        while (holder != null) {
            builder.add(holder.info.id);
            holder = holder.next;
        }

        MediaPeriodHolder2 reading = readingPeriod;
        zzxl readingPeriodId;
        if (reading == null) {
            readingPeriodId = null;
        } else {
            readingPeriodId = reading.info.id;
        }

        IndexedTask task = new IndexedTask(this, builder, readingPeriodId, 13);
        clock.g(task);
    }

    /**
     * Returns the id d value of the first pending holder whose uid equals the argument, or -1 when
     * none does; callers then draw a fresh number from nextPeriodId.
     */
    public final long getCachedPeriodDuration(Object period) {
        for (int i = 0; i < pendingPeriods.size(); i++) {
            MediaPeriodHolder2 oldPeriodHolder = (MediaPeriodHolder2) pendingPeriods.get(i);
            if (oldPeriodHolder.uid.equals(period)) {
                return oldPeriodHolder.info.id.d;
            }
        }
        return -1L;
    }

    /**
     * Called by setRepeatMode and setShuffleModeEnabled. Returns 0 for an empty queue; otherwise
     * it cuts after the last holder that still matches the timeline, refreshes that holder's info
     * and returns removeAfterPeriod's flags.
     */
    public final int updateForTimelineChange(zzbf timeline) {
        MediaPeriodHolder2 holder = playingPeriod;

        if (holder == null) {
            return 0;
        }

        int periodIndex = timeline.e(holder.uid);

        while (true) {
            // periodIndex moves on once per outer pass, through timeline.l with the current
            // repeatMode and shuffleModeEnabled.
            periodIndex = timeline.l(periodIndex, periodTemp, windowTemp, repeatMode, shuffleModeEnabled);

            MediaPeriodHolder2 next;
            // Holders not flagged isLastInPeriod are skipped, so one index step covers a run of
            // holders that ends at a flagged holder or at the tail.
            while (true) {
                next = holder.next;
                if (next == null || holder.info.isLastInPeriod) {
                    break;
                }
                holder = next;
            }

            // Stops at the first point where timeline.l returns -1, the chain ends, or the next
            // holder's index differs from periodIndex.
            if (periodIndex == -1 || next == null || timeline.e(next.uid) != periodIndex) {
                int removed = removeAfterPeriod(holder);
                // The kept tail's info is refreshed, since isFinal depends on repeatMode and
                // shuffleModeEnabled through isLastInTimeline.
                holder.info = getUpdatedPeriodInfo(timeline, holder.info);
                return removed;
            }

            holder = next;
        }
    }

    /**
     * Derives the info for the holder that follows mediaPeriodHolder, or returns null when none
     * follows. When the current info is isLastInPeriod, it moves to the index timeline.l gives;
     * otherwise it stays in the same period and chooses the next part from that period's ad
     * groups.
     */
    public final MediaPeriodInfo getFollowingPeriodInfo(zzbf timeline, MediaPeriodHolder2 mediaPeriodHolder,
                                                        long rendererPositionUs) {
        MediaPeriodInfo info = mediaPeriodHolder.info;
        long rendererOffset = mediaPeriodHolder.rendererOffset;
        long durationUs = info.durationUs;
        boolean isLastInPeriod = info.isLastInPeriod;
        // Renderer-time end minus current renderer position: an offset of 1,000,000,000,000, a
        // duration of 20,000,000 and a position of 1,000,015,000,000 give 5,000,000.
        long bufferedDurationUs = rendererOffset + durationUs - rendererPositionUs;
        zzxl periodId = info.id;
        zzbd period = periodTemp;
        long positionProjectionUs = -9223372036854775807L;
        if (isLastInPeriod) {
            Object currentPeriodUid = periodId.a;
            int currentPeriodIndex = timeline.e(currentPeriodUid);
            int repeatMode = this.repeatMode;
            boolean shuffleModeEnabled = this.shuffleModeEnabled;
            zzbd nextPeriod = periodTemp;
            zzbe window = windowTemp;
            int nextPeriodIndex = timeline.l(currentPeriodIndex, nextPeriod, window, repeatMode, shuffleModeEnabled);
            // An index of -1 falls through to the final return null.
            if (nextPeriodIndex != -1) {
                int nextWindowIndex = timeline.d(nextPeriodIndex, nextPeriod, true).c;
                Object nextPeriodUid = nextPeriod.b;
                nextPeriodUid.getClass();
                long windowSequenceNumber = periodId.d;
                long nextPositionProjectionUs;
                long startPositionUs;
                long requestedContentPositionUs;
                // The start is resolved through timeline.n only when the next period index equals
                // window.k of its window; any other period starts at 0 with a requested content
                // position of 0.
                if (timeline.b(nextWindowIndex, window, 0L).k == nextPeriodIndex) {
                    int windowIndex = nextPeriod.c;
                    // The buffered duration, clamped at 0, becomes the projection only when
                    // nextPeriod.d is the sentinel, window.g is true and window.i is false;
                    // otherwise the projection is the sentinel.
                    if (nextPeriod.d == -9223372036854775807L) {
                        timeline.b(windowIndex, window, 0L);
                        if (window.g && !window.i) {
                            nextPositionProjectionUs = Math.max(0L, bufferedDurationUs);
                        } else {
                            nextPositionProjectionUs = -9223372036854775807L;
                        }
                    } else {
                        nextPositionProjectionUs = -9223372036854775807L;
                    }

                    Pair pair = timeline.n(window, nextPeriod, nextWindowIndex, -9223372036854775807L, nextPositionProjectionUs);
                    // A null pair from timeline.n makes the whole result null.
                    if (pair == null) {
                        return null;
                    }

                    nextPeriodUid = pair.first;
                    startPositionUs = (Long) pair.second;
                    MediaPeriodHolder2 next = mediaPeriodHolder.next;
                    // The sequence number comes from the existing next holder when its uid
                    // matches, then from a pending holder, then from a fresh nextPeriodId;
                    // requestedContentPositionUs is the sentinel on both paths.
                    if (next != null && next.uid.equals(nextPeriodUid)) {
                        windowSequenceNumber = next.info.id.d;
                        requestedContentPositionUs = -9223372036854775807L;
                    } else {
                        windowSequenceNumber = getCachedPeriodDuration(nextPeriodUid);
                        if (windowSequenceNumber == -1L) {
                            windowSequenceNumber = nextPeriodId;
                            nextPeriodId = windowSequenceNumber + 1L;
                        }

                        requestedContentPositionUs = -9223372036854775807L;
                    }
                } else {
                    nextPositionProjectionUs = -9223372036854775807L;
                    startPositionUs = 0L;
                    requestedContentPositionUs = 0L;
                }

                // From here on, this local nextPeriodId hides the counter field of the same name.
                zzxl nextPeriodId = createInitialPeriodId(timeline, nextPeriodUid, windowSequenceNumber, window, nextPeriod);
                if (requestedContentPositionUs != -9223372036854775807L
                        && info.requestedContentPositionUs != -9223372036854775807L) {
                    timeline.o(currentPeriodUid, nextPeriod).f.getClass();
                    nextPeriod.f.getClass();
                }

                Object nextUid = nextPeriodId.a;
                timeline.o(nextUid, period);
                boolean isAd = nextPeriodId.b();
                long nextWindowSequenceNumber = nextPeriodId.d;
                // isAd of the new id selects between ad info with group and index -1 and content
                // info.
                if (isAd) {
                    return getAdPeriodInfo(timeline, nextUid, -1, -1, requestedContentPositionUs, nextWindowSequenceNumber);
                }

                return getContentPeriodInfo(timeline, nextUid, startPositionUs, nextPositionProjectionUs,
                        requestedContentPositionUs, nextWindowSequenceNumber);
            }
        } else {
            Object periodUid = periodId.a;
            timeline.o(periodUid, period);
            // Still inside the same period: for a content id, the id's e picks the ad group to
            // examine.
            if (!periodId.b()) {
                int nextAdGroupIndex = periodId.e;
                if (nextAdGroupIndex != -1) {
                    period.f.getClass();
                    if (nextAdGroupIndex == -1) {
                        period.f.a(-1);
                        nextAdGroupIndex = -1;
                    }
                }

                zza adGroup = period.f.a(nextAdGroupIndex);
                int adIndex = 0;

                // First ad whose state is 0 or 1.
                while (true) {
                    int[] states = adGroup.d;
                    if (adIndex >= states.length) {
                        break;
                    }

                    int state = states[adIndex];
                    if (state == 0 || state == 1) {
                        break;
                    }

                    adIndex++;
                }

                period.c(nextAdGroupIndex);
                // When the index found differs from the a value of that group, the result is ad
                // info for that index, with durationUs as the requested content position;
                // otherwise it is content info starting at 0. With states {2, 0, 1} and an a of 3,
                // the scan stops at 1; with {2, 2, 2} it reaches 3 and content follows.
                if (adIndex != period.f.a(nextAdGroupIndex).a) {
                    return getAdPeriodInfo(timeline, periodUid, nextAdGroupIndex, adIndex, durationUs, periodId.d);
                }

                timeline.o(periodUid, period);
                period.f.a(nextAdGroupIndex).getClass();
                period.f.a(nextAdGroupIndex).getClass();
                return getContentPeriodInfo(timeline, periodUid, 0L, -9223372036854775807L, durationUs, periodId.d);
            }

            // For an ad id, a group whose a value is -1 leads to the final return null.
            int adGroupIndex = periodId.b;
            if (period.f.a(adGroupIndex).a != -1) {
                int adIndexInAdGroup = periodId.c;
                zza adGroup = period.f.a(adGroupIndex);
                int nextAdIndex = adIndexInAdGroup + 1;

                // The scan begins after the current ad: a current index of 0 with states {2, 3, 0}
                // stops at 2.
                while (true) {
                    int[] states = adGroup.d;
                    if (nextAdIndex >= states.length) {
                        break;
                    }

                    int state = states[nextAdIndex];
                    if (state == 0 || state == 1) {
                        break;
                    }

                    nextAdIndex++;
                }

                long requestedContentPositionUs = info.requestedContentPositionUs;
                // Another playable ad in the group gives ad info; otherwise content info for this
                // period follows.
                if (nextAdIndex < adGroup.a) {
                    return getAdPeriodInfo(timeline, periodUid, adGroupIndex, nextAdIndex, requestedContentPositionUs, periodId.d);
                }

                long contentRequestedPositionUs;
                // A sentinel requested position is resolved through timeline.n, with a
                // buffered-duration projection under the same test as above; the pair's value
                // becomes the start, and the content info's requested position stays the sentinel.
                // A set value serves as both.
                if (requestedContentPositionUs == -9223372036854775807L) {
                    int windowIndex = period.c;
                    long periodDurationUs = period.d;
                    zzbe window = windowTemp;
                    if (periodDurationUs == -9223372036854775807L) {
                        timeline.b(windowIndex, window, 0L);
                        if (window.g && !window.i) {
                            positionProjectionUs = Math.max(0L, bufferedDurationUs);
                        } else {
                            positionProjectionUs = -9223372036854775807L;
                        }
                    } else {
                        positionProjectionUs = -9223372036854775807L;
                    }

                    Pair pair = timeline.n(window, period, period.c, -9223372036854775807L, positionProjectionUs);
                    if (pair == null) {
                        return null;
                    }

                    requestedContentPositionUs = (Long) pair.second;
                    contentRequestedPositionUs = -9223372036854775807L;
                } else {
                    contentRequestedPositionUs = requestedContentPositionUs;
                }

                timeline.o(periodUid, period);
                period.f.a(adGroupIndex).getClass();
                period.f.a(adGroupIndex).getClass();
                // Math.max keeps a negative position from becoming the start.
                return getContentPeriodInfo(timeline, periodUid, Math.max(0L, requestedContentPositionUs),
                        positionProjectionUs, contentRequestedPositionUs, periodId.d);
            }
        }
        // Reached when timeline.l gives -1 or the ad group's a value is -1.
        return null;
    }

    public final MediaPeriodInfo getAdPeriodInfo(
            zzbf timeline,
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long requestedContentPositionUs,
            long windowSequenceNumber) {
        // The id carries the group, the ad index, the window sequence number and -1; the duration
        // comes from period.b for that group and index.
        zzxl periodId = new zzxl(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
        zzbd period = periodTemp;
        long durationUs = timeline.o(periodUid, period).b(adGroupIndex, adIndexInAdGroup);
        zza adGroup = period.f.a(adGroupIndex);
        int firstAdIndex = 0;

        while (true) {
            int[] states = adGroup.d;
            if (firstAdIndex >= states.length) {
                break;
            }

            int state = states[firstAdIndex];
            if (state == 0 || state == 1) {
                break;
            }

            firstAdIndex++;
        }

        if (adIndexInAdGroup == firstAdIndex) {
            period.f.getClass();
        }

        period.c(adGroupIndex);
        // Every duration gives a start of 0: a known duration of at most 0, such as 0, gives
        // max(0, -1) = 0, and any other duration takes the 0 branch.
        long startPositionUs = durationUs != -9223372036854775807L && durationUs <= 0L ? Math.max(0L, -1L + durationUs) : 0L;

        // Ad infos always have a sentinel projection, and their isLastInPeriod, isLastInWindow and
        // isFinal are all false.
        return new MediaPeriodInfo(periodId, startPositionUs, -9223372036854775807L, requestedContentPositionUs, durationUs,
                false, false, false);
    }

    public final MediaPeriodInfo getContentPeriodInfo(
            zzbf timeline, Object periodUid, long startPositionUs, long positionProjectionUs,
            long requestedContentPositionUs, long windowSequenceNumber) {
        zzbd period = periodTemp;
        timeline.o(periodUid, period);
        period.getClass();

        // The content id carries -1 and the window sequence number; the duration and the three
        // flags come from the helpers below.
        zzxl info = new zzxl(-1, windowSequenceNumber, periodUid);
        boolean isLastInPeriod = !info.b();
        boolean windowLastPeriod = isLastInWindow(timeline, info);
        boolean isFinal = isLastInTimeline(timeline, info, isLastInPeriod);
        // The duration bounds the start: a duration of 10,000,000 with a start of 12,000,000
        // yields 9,999,999, and a start of 0 with a duration of 0 stays 0 through Math.max.
        long periodDurationUs = getPeriodDurationUs(timeline, info);
        // Keep the start position inside a known duration.
        long adjustedStartPositionUs = periodDurationUs != -9223372036854775807L && startPositionUs >= periodDurationUs
                ? Math.max(0L, -1L + periodDurationUs)
                : startPositionUs;

        return new MediaPeriodInfo(info, adjustedStartPositionUs, positionProjectionUs, requestedContentPositionUs,
                periodDurationUs, isLastInPeriod, windowLastPeriod, isFinal);
    }

    /**
     * True only when the id's isAd is false, its e is -1 and its period index equals window.l of
     * the window named by its windowIndex value.
     */
    public final boolean isLastInWindow(zzbf timeline, zzxl uid) {
        if (!uid.b() && uid.e == -1) {
            Object periodUid = uid.a;
            int windowIndex = timeline.o(periodUid, periodTemp).c;
            int periodIndex = timeline.e(periodUid);
            if (timeline.b(windowIndex, windowTemp, 0L).l == periodIndex) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when window.g is false for the period's window, timeline.l from its index returns
     * -1 under the current repeat and shuffle settings, and isLastInPeriod is set; a window.g of
     * true always gives false.
     */
    public final boolean isLastInTimeline(zzbf timeline, zzxl info, boolean isLastInPeriod) {
        int periodIndex = timeline.e(info.a);
        int windowIndex = timeline.d(periodIndex, periodTemp, false).c;
        if (!timeline.b(windowIndex, windowTemp, 0L).g) {
            periodIndex = timeline.l(periodIndex, periodTemp, windowTemp, repeatMode, shuffleModeEnabled);
            if (periodIndex == -1 && isLastInPeriod) {
                return true;
            }
        }

        return false;
    }

    /**
     * An id with isAd set uses period.b with its b and c values; a content id whose e is not -1
     * has a duration of 0; any other id returns period.d.
     */
    public final long getPeriodDurationUs(zzbf timeline, zzxl uid) {
        Object periodUid = uid.a;
        zzbd period = this.periodTemp;
        timeline.o(periodUid, period);

        if (uid.b()) {
            return period.b(uid.b, uid.c);
        }

        int nextAdGroupIndex = uid.e;
        if (nextAdGroupIndex != -1) {
            period.f.a(nextAdGroupIndex).getClass();
            return 0L;
        }

        return period.d;
    }

    /** Sets the repeat mode and updates the queued periods for the current timeline. */
    public final int setRepeatMode(zzbf timeline, int repeatMode) {
        this.repeatMode = repeatMode;
        return updateForTimelineChange(timeline);
    }

    /**
     * Like setRepeatMode, it stores the setting and returns the flags from
     * updateForTimelineChange.
     */
    public final int setShuffleModeEnabled(
            zzbf timeline, boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        return updateForTimelineChange(timeline);
    }

    /**
     * config is only null-checked; the reset releases every pending holder.
     */
    public final void onTimelineReset(zzjw config) {
        config.getClass();
        releasePendingPeriods();
    }

    /**
     * Only the loading holder is touched, and only once it is prepared; subtracting rendererOffset
     * converts to period time, so 1,000,012,000,000 minus 1,000,000,000,000 gives 12,000,000.
     */
    public final void reevaluateBuffer(long rendererPositionUs) {
        MediaPeriodHolder2 loading = loadingPeriod;
        if (loading != null) {
            zzgtr.f(loading.next == null);
            if (loading.prepared) {
                loading.mediaPeriod.a(rendererPositionUs - loading.rendererOffset);
            }
        }
    }

    /**
     * An empty queue always wants a period. Otherwise the tail must not be final, must be fully
     * buffered and have a set duration, and the chain must hold fewer than 100 holders.
     */
    public final boolean shouldLoadNextPeriod() {
        MediaPeriodHolder2 loadingPeriod = this.loadingPeriod;
        return loadingPeriod == null
                || !loadingPeriod.info.isFinal
                && loadingPeriod.isFullyBuffered()
                && this.loadingPeriod.info.durationUs != -9223372036854775807L
                && length < 100;
    }

    /**
     * For an empty queue the info comes directly from playbackInfo's fields, as ad or content info
     * according to the id's isAd; otherwise it follows the loading holder.
     */
    public final MediaPeriodInfo getNextPeriodInfo(
            long rendererPositionUs, com.google.android.gms.internal.ads.h2 playbackInfo) {
        MediaPeriodHolder2 loadingPeriod = this.loadingPeriod;
        if (loadingPeriod == null) {
            zzbf timeline = playbackInfo.a;
            zzxl periodId = playbackInfo.b;
            long requestedContentPositionUs = playbackInfo.c;
            long positionUs = playbackInfo.r;
            Object periodUid = periodId.a;
            timeline.o(periodUid, periodTemp);
            if (periodId.b()) {
                return getAdPeriodInfo(timeline, periodUid, periodId.b, periodId.c, requestedContentPositionUs, periodId.d);
            }

            return getContentPeriodInfo(timeline, periodUid, positionUs, -9223372036854775807L,
                    requestedContentPositionUs, periodId.d);
        }

        return getFollowingPeriodInfo(playbackInfo.a, loadingPeriod, rendererPositionUs);
    }

    public final MediaPeriodHolder2 enqueueNextPeriod(MediaPeriodInfo info) {
        long startPositionUs = info.startPositionUs;
        MediaPeriodHolder2 loading = loadingPeriod;
        long rendererOffset;
        if (loading == null) {
            // The first holder gets the fixed offset 1,000,000,000,000; each later one begins
            // where the previous ends in renderer time, so an offset of 1,000,000,000,000, a
            // duration of 30,000,000 and a new start of 0 give 1,000,030,000,000.
            rendererOffset = 1000000000000L;
        } else {
            rendererOffset =
                    loading.rendererOffset
                            + loading.info.durationUs
                            - startPositionUs;
        }

        int index = 0;

        MediaPeriodHolder2 holder;
        while (true) {
            if (index >= pendingPeriods.size()) {
                holder = null;
                break;
            }

            MediaPeriodInfo pendingInfo = ((MediaPeriodHolder2) pendingPeriods.get(index)).info;
            long pendingDurationUs = pendingInfo.durationUs;
            long durationUs = info.durationUs;
            // A pending holder is reused when its duration is the sentinel or equals the new one,
            // its start matches and its id is equal; it is then removed from pendingPeriods.
            if ((pendingDurationUs == -9223372036854775807L || pendingDurationUs == durationUs)
                    && pendingInfo.startPositionUs == startPositionUs
                    && pendingInfo.id.equals(info.id)) {
                holder = (MediaPeriodHolder2) pendingPeriods.remove(index);
                break;
            }

            index++;
        }

        if (holder == null) {
            com.google.android.gms.internal.ads.g2 owner = (com.google.android.gms.internal.ads.g2) mediaSourceList.owner;
            zzabm allocator = owner.f.d(owner.t);
            owner.Y.getClass();
            zzabj playerId = owner.e;
            RendererHost rendererHost = owner.r;
            zzabi rendererCapabilities = owner.d;
            zzne[] renderers = owner.b;

            holder = new MediaPeriodHolder2(renderers, rendererOffset, rendererCapabilities, allocator, rendererHost, info, playerId);
        } else {
            // A reused holder takes the new info and offset.
            holder.info = info;
            holder.rendererOffset = rendererOffset;
        }

        MediaPeriodHolder2 previousLoading = loadingPeriod;
        if (previousLoading != null) {
            // Relinking first disables the old tail's track selections; an unchanged link keeps
            // them.
            if (holder != previousLoading.next) {
                previousLoading.disableTrackSelections();
                previousLoading.next = holder;
            }
        } else {
            // The first holder becomes the playing, reading and prewarming holder at once.
            playingPeriod = holder;
            readingPeriod = holder;
            prewarmingPeriod = holder;
        }

        // Any saved front uid is dropped once a holder is queued.
        oldFrontPeriodUid = null;
        loadingPeriod = holder;
        ++length;
        notifyQueueChanged();
        return holder;
    }

    /**
     * Releases every pending holder and swaps in an empty list, so updateNextPendingPeriod leaves
     * nextPendingPeriod null; an empty list is left as it is.
     */
    public final void releasePendingPeriods() {
        if (!pendingPeriods.isEmpty()) {
            ArrayList emptyList = new ArrayList<>();

            for (int i = 0; i < pendingPeriods.size(); i++) {
                ((MediaPeriodHolder2) pendingPeriods.get(i)).release();
            }

            pendingPeriods = emptyList;
            nextPendingPeriod = null;
            updateNextPendingPeriod();
        }
    }

    public final MediaPeriodHolder2 getPlayingPeriod() {
        return playingPeriod;
    }

    public final MediaPeriodHolder2 getReadingPeriod() {
        return readingPeriod;
    }

    public final MediaPeriodHolder2 getPrewarmingPeriod() {
        return prewarmingPeriod;
    }

    /**
     * Moves reading to its next holder and drags prewarming along when both point to the same
     * holder; reading and its next holder must be non-null, or getClass throws
     * NullPointerException.
     */
    public final MediaPeriodHolder2 advanceReadingPeriod() {
        MediaPeriodHolder2 prewarming = prewarmingPeriod;
        MediaPeriodHolder2 reading = readingPeriod;
        if (prewarming == reading) {
            reading.getClass();
            prewarmingPeriod = reading.next;
        }

        reading.getClass();
        readingPeriod = reading.next;
        notifyQueueChanged();
        MediaPeriodHolder2 newReading = readingPeriod;
        newReading.getClass();
        return newReading;
    }

    /**
     * Moves prewarming one holder on; throw null raises NullPointerException when there is no
     * prewarming holder or no next one.
     */
    public final void advancePrewarmingPeriod() {
        MediaPeriodHolder2 prewarming = prewarmingPeriod;
        if (prewarming != null) {
            MediaPeriodHolder2 next = prewarming.next;
            if (next != null) {
                prewarmingPeriod = next;
                notifyQueueChanged();
                return;
            }
        }

        throw null;
    }

    /**
     * Removes and releases the front holder, first moving reading and prewarming off it when they
     * point to it. Returns the new front, or null when the queue was empty or has just become
     * empty.
     */
    public final MediaPeriodHolder2 dequeuePlayingPeriod() {
        MediaPeriodHolder2 playing = playingPeriod;
        if (playing == null) {
            return null;
        }

        if (playing == readingPeriod) {
            readingPeriod = playing.next;
        }

        if (playing == prewarmingPeriod) {
            prewarmingPeriod = playing.next;
        }

        playing.release();
        --length;
        // Emptying the queue clears the tail and saves the released front's uid and id d value for
        // resolvePeriodId.
        if (length == 0) {
            loadingPeriod = null;
            MediaPeriodHolder2 front = playingPeriod;
            oldFrontPeriodUid = front.uid;
            oldFrontPeriodWindowSequence = front.info.id.d;
        }

        playingPeriod = playingPeriod.next;
        notifyQueueChanged();
        return playingPeriod;
    }

    /**
     * Removes every period after the given one. Returns 1 | 2 if the reading period was removed and 2 if only
     * the prewarming period was removed.
     */
    public final int removeAfterPeriod(MediaPeriodHolder2 mediaPeriodHolder) {
        mediaPeriodHolder.getClass();
        MediaPeriodHolder2 loading = loadingPeriod;
        // Nothing is removed, and 0 is returned, when the argument is already the tail.
        if (mediaPeriodHolder != loading) {
            loadingPeriod = mediaPeriodHolder;
            int removedFlags = 0;
            while (true) {
                mediaPeriodHolder = mediaPeriodHolder.next;
                if (mediaPeriodHolder == null) {
                    break;
                }

                // Dropping the reading holder resets reading and prewarming to the front: with a
                // chain P, A, B and reading at B, removeAfterPeriod(A) releases B and returns 3.
                if (mediaPeriodHolder == readingPeriod) {
                    prewarmingPeriod = readingPeriod = playingPeriod;
                    removedFlags = 3;
                }

                // Dropping only the prewarming holder moves it back to reading and adds 2.
                if (mediaPeriodHolder == prewarmingPeriod) {
                    prewarmingPeriod = readingPeriod;
                    removedFlags |= 2;
                }

                mediaPeriodHolder.release();
                --length;
            }

            MediaPeriodHolder2 newLoading = loadingPeriod;
            newLoading.getClass();
            // The removed holders stay linked from the new tail until here; its track selections
            // are disabled before the link is cut.
            if (newLoading.next != null) {
                newLoading.disableTrackSelections();
                newLoading.next = null;

                int i = 0;
                while (true) {
                    zzabj trackSelectorResult = newLoading.trackSelectorResult;
                    if (i >= trackSelectorResult.a) {
                        break;
                    }

                    trackSelectorResult.a(i);
                    zzabb selection = newLoading.trackSelectorResult.c[i];
                    i++;
                }
            }

            notifyQueueChanged();
            return removedFlags;
        }

        return 0;
    }

    /**
     * Keeps the current next pending holder while its preload is not done; otherwise it picks the
     * first pending holder that is not done, or null.
     */
    public final void updateNextPendingPeriod() {
        MediaPeriodHolder2 pending = nextPendingPeriod;
        if (pending == null || pending.isPreloadDone()) {
            nextPendingPeriod = null;

            for (int i = 0; i < pendingPeriods.size(); i++) {
                MediaPeriodHolder2 holder = (MediaPeriodHolder2) pendingPeriods.get(i);
                if (!holder.isPreloadDone()) {
                    nextPendingPeriod = holder;
                    return;
                }
            }
        }
    }
}
