/*
 * Tracks the cached spans and the range locks for one cache key. The code relies on the ordering
 * of the spans TreeSet: floor and ceiling lookups find the span covering or following a position.
 * findSpan returns either that span or a hole item sized to the uncached gap. getAvailableLength
 * builds on findSpan to measure the contiguous run starting at offset 0. isRangeLocked checks the
 * LongRange entries in locks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class CachedContent {
    public final int id;
    public final ArrayList locks;
    public final String key;
    public CacheMetadata metadata;
    public final TreeSet spans;

    public CachedContent(int id, String key, CacheMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
        this.spans = new TreeSet();
        this.locks = new ArrayList();
    }

    /**
     * Returns a positive count of contiguous cached bytes from offset 0. When findSpan reports an
     * uncached hole at 0, it returns the negated hole length instead. For example, with the first
     * span at 50 and length 300, the hole is 50 long and the result is -50. A negative length
     * makes valid false before the check.
     */
    public final long getAvailableLength(long length) {
        boolean valid = true;
        if (length < 0) {
            valid = false;
        }
        Checks.checkArgument(valid);
        VersionedItem findSpan = findSpan(0, length);
        boolean cached = findSpan.isCached;
        long spanLength = findSpan.length;
        if (!cached) {
            if (spanLength == -1) {
                spanLength = Long.MAX_VALUE;
            }
            return -Math.min(spanLength, length);
        }
        long limit = length >= 0 ? length : Long.MAX_VALUE;
        long end = findSpan.position + spanLength;
        if (end < limit) {
            // Spans that start at or before the running end extend the run, which merges adjacent
            // or overlapping spans. Example: [0,100) then [100,250) gives an end of 250. A span
            // starting past end is a gap and stops the scan.
            Iterator it = this.spans.tailSet(findSpan, false).iterator();
            while (it.hasNext()) {
                VersionedItem versionedItem = (VersionedItem) it.next();
                long nextPosition = versionedItem.position;
                if (nextPosition > end) {
                    break;
                }
                end = Math.max(end, nextPosition + versionedItem.length);
                if (end >= limit) {
                    break;
                }
            }
        }
        return Math.min(end, length);
    }

    public final VersionedItem findSpan(long position, long length) {
        VersionedItem lookup = new VersionedItem(this.key, position, -1L, -9223372036854775807L, null);
        VersionedItem floorSpan = (VersionedItem) this.spans.floor(lookup);
        // A floor span counts only if it reaches past position. A span ending exactly at position
        // is treated as the start of a hole.
        if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
            return floorSpan;
        }
        VersionedItem ceilingSpan = (VersionedItem) this.spans.ceiling(lookup);
        if (ceilingSpan != null) {
            long gap = ceilingSpan.position - position;
            // The hole is clipped so it ends where the next span starts. Example: position 0 with
            // the next span at 40 gives a hole of 40 whether length is 100 or -1.
            length = length == -1 ? gap : Math.min(gap, length);
        }
        return new VersionedItem(this.key, position, length, -9223372036854775807L, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CachedContent.class != obj.getClass()) {
            return false;
        }
        CachedContent cachedContent = (CachedContent) obj;
        return this.id == cachedContent.id && this.key.equals(cachedContent.key) && this.spans.equals(cachedContent.spans) && this.metadata.equals(cachedContent.metadata);
    }

    @Override
    public final int hashCode() {
        return this.metadata.hashCode() + TextHelper.hashWithSeed(this.id * 31, 31, this.key);
    }

    /**
     * A lock with end -1 covers everything from its start onward. Otherwise end acts as a length,
     * and the request must lie fully inside start..start+end. A request with length -1 can match
     * only an open-ended lock.
     */
    public final boolean isRangeLocked(long position, long length) {
        for (int i = 0; i < this.locks.size(); i++) {
            LongRange longRange = (LongRange) this.locks.get(i);
            long end = longRange.end;
            long start = longRange.start;
            if (end == -1) {
                if (position >= start) {
                    return true;
                }
            } else if (length != -1 && start <= position && position + length <= start + end) {
                return true;
            }
        }
        return false;
    }
}
