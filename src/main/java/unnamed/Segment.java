package unnamed;

/**
 * One piece of a batch's text: the text of one event, at its tick, in the batch numbered batchId.
 */
public final class Segment {
    public final int ticks;
    public final int batchId;
    public final String text;

    public Segment(int ticks, int batchId, String text) {
        this.ticks = ticks;
        this.batchId = batchId;
        this.text = text;
    }
}
