/*
 * A decoder input buffer with an extra, publicly writable timestamp field.
 */
package unnamed;

public class TimedSlot extends DecoderInputBuffer {
    public long timestamp;
    public TimedSlot(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
