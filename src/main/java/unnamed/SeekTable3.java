/*
 * Seek map over the parallel timesUs and offsets arrays. The arrays must be the same length and
 * sorted, because an index found in one is used in the other. getSeekPoints maps a time to the
 * table entries around it, and adjustPosition maps an offset back to its entry's time. It always
 * reports itself as seekable, with a fixed duration, start time and index.
 */
package unnamed;

public final class SeekTable3 implements PositionProvider {
    public final int index;
    public final long durationUs;
    public final long[] offsets;
    public final long startTimeUs;
    public final long[] timesUs;

    public SeekTable3(long[] timesUs, long[] offsets, long durationUs, long startTimeUs, int index) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        this.index = index;
    }

    @Override
    public final long adjustPosition(long j) {
        return this.timesUs[Util2.binarySearchFloor(this.offsets, j, true)];
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final long getPosition() {
        return this.startTimeUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        int floorIndex = Util2.binarySearchFloor(this.timesUs, j, true);
        long timeUs = this.timesUs[floorIndex];
        SeekPoint seekPoint = new SeekPoint(timeUs, this.offsets[floorIndex]);
        // If the search lands exactly on the time or on the last entry, both points are the same
        // entry. For example, with timesUs {0, 1000, 2000}, j = 1500 and index 1 found, the pair
        // is (1000, 2000).
        if (timeUs >= j || floorIndex == this.timesUs.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i = floorIndex + 1;
        return new SeekPoints(seekPoint, new SeekPoint(this.timesUs[i], this.offsets[i]));
    }
}
