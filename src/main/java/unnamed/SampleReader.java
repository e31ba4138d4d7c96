/*
 * Base for readers that pull timed samples from two kinds of input, zzeu and sa2, through the
 * abstract peek and read methods. This class keeps the shared state: a ReadOutput buffer, a
 * scratch buffer, a read position, a state flag and timing fields. The constructor mode chooses
 * the sizes: 1 gives ScratchBuffer(1) with ReadOutput(16, false), and any other value gives
 * ScratchBuffer(0) with ReadOutput(0, false). The two reset methods mirror those two choices when
 * they rebuild the buffer.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;

public abstract class SampleReader {
    /**
     * The reset methods set 0 when they replace the buffer and 1 when they keep it; a new instance
     * starts at 0.
     */
    public int state;
    /**
     * Both reset methods set this to -1.
     */
    public long pendingOffset;
    public long timeUs;
    public final Object scratch;
    public Object sampleQueue;
    public Object sampleData;
    public Object sampleInfo;
    public long readPosition;
    public Object buffer;
    public long durationUs;
    public boolean ended;
    public int pendingState;
    public boolean seekable;

    public SampleReader(int i) {
        switch (i) {
            case 1:
                ScratchBuffer scratchBuffer = new ScratchBuffer(1);
                this.scratch = scratchBuffer;
                this.buffer = new ReadOutput(16, false);
                break;
            default:
                this.scratch = new ScratchBuffer(0);
                this.buffer = new ReadOutput(0, false);
                break;
        }
    }

    public abstract long peekDuration(zzeu zzeu);


    public abstract boolean readSampleFromSource(zzeu zzeu, long timeOffset, ReadOutput readOutput) throws zzat;


    public abstract long peekTimestamp(sa2 byteArray);


    public abstract boolean readSample(sa2 data, long timeOffset, ReadOutput readOutput) throws ParserException;


    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    /**
     * With createBuffer true, rebuilds the buffer as ReadOutput(0, false), rewinds readPosition to
     * 0 and sets state 0. With createBuffer false, keeps the buffer and position and sets state 1.
     * Both paths then set pendingOffset to -1 and timeUs to 0.
     */
    public void resetSeekState(boolean createBuffer) {
        if (createBuffer) {
            this.buffer = new ReadOutput(0, false);
            int default_buffer_size = 0;
            this.readPosition = default_buffer_size;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingOffset = -1;
        this.timeUs = 0;
    }

    /**
     * Same steps as resetSeekState, except that the rebuilt buffer is ReadOutput(16, false), the
     * size the mode-1 constructor uses.
     */
    public void resetReadState(boolean createBuffer) {
        if (createBuffer) {
            this.buffer = new ReadOutput(16, false);
            int default_buffer_size = 0;
            this.readPosition = default_buffer_size;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingOffset = -1;
        this.timeUs = 0;
    }

    /**
     * Writes the same field as setTimeUs, so the two setters behave identically.
     */
    public void setTimeOffset(long timeUs) {
        this.timeUs = timeUs;
    }
}
