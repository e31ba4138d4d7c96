/*
 * Turns a list of lyric events into one batch. Each event's text plus three spaces becomes a
 * segment, tagged with the new batch's id and indexed by its tick, and the segment texts are
 * joined into the batch text. An empty input list is returned as is; otherwise a new empty list is
 * returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class SegmentBatcher extends BaseBatcher {
    public final List flushBatch(List events) {
        final ArrayList batches = (ArrayList) this.batches;
        if (events.size() == 0) return events;

        final StringBuilder sb = new StringBuilder();
        // The id is the batch count before the add below, which is the index the new batch will
        // have.
        final int batchId = batches.size();
        final List segments = new ArrayList<>();

        for (LyricsEvent evt : (List<LyricsEvent>) events) {
            String segText = new String(evt.text) + "   ";
            final int segTicks = evt.ticks;

            sb.append(segText);
            // In the tick index below, a later event with the same tick replaces the earlier
            // segment, although both remain in this batch.
            final Segment segment = new Segment(segTicks, batchId, segText);
            segments.add(segment);
            ((TreeMap) this.index).put(segTicks, segment);
        }

        // The batch starts at the first event's tick, and the early return above guarantees that
        // event exists.
        final int batchTicks = ((Segment) segments.get(0)).ticks;
        final String batchText = sb.toString();
        batches.add(new Batch(batchTicks, batchText, segments));

        return new ArrayList();
    }
}
