/*
 * Base for PCM audio processors that manages the format pair and a single reusable output buffer.
 * updateFormat records the input format and asks the subclass's configure for the output format;
 * the processor is active only when that output is not NOT_SET. Subclasses fill output through
 * replaceOutputBuffer, and callers drain it with getOutput, which hands the buffer over once and
 * leaves EMPTY_BUFFER behind. flush copies the current formats into the pending fields and clears
 * the end-of-stream flag, while reset also drops the buffer and every format; the on* hooks let
 * subclasses add their own cleanup.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements PcmAudioProcessor {
    public boolean inputEnded;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.buffer = byteBuffer;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
    }

    public abstract AudioFormat configure(AudioFormat audioFormat) throws AudioProcessor$UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    /**
     * Reuses the direct buffer when its capacity is at least i, otherwise allocates a native-order
     * direct one; for example, with capacity 4096 and i=1024 the old buffer is cleared and reused,
     * and its limit is 4096, not 1024.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // unnamed.PcmAudioProcessor
    public boolean isActive() {
        return this.outputFormat != AudioFormat.NOT_SET;
    }

    @Override // unnamed.PcmAudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Swapping in EMPTY_BUFFER means a second call with no new output returns the empty
        // buffer, and it lets isEnded detect a drained processor by identity.
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.PcmAudioProcessor
    public final AudioFormat updateFormat(AudioFormat audioFormat) throws AudioProcessor$UnhandledAudioFormatException {
        this.inputFormat = audioFormat;
        this.outputFormat = configure(audioFormat);
        // If configure returns NOT_SET, the processor is marked inactive.
        return isActive() ? this.outputFormat : AudioFormat.NOT_SET;
    }

    @Override // unnamed.PcmAudioProcessor
    public boolean isEnded() {
        // Ended only once queueEndOfStream was called and the last output was taken through
        // getOutput; the reference comparison with EMPTY_BUFFER is what detects that.
        return this.inputEnded && this.outputBuffer == PcmAudioProcessor.EMPTY_BUFFER;
    }

    @Override // unnamed.PcmAudioProcessor
    public final void flush() {
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override // unnamed.PcmAudioProcessor
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // unnamed.PcmAudioProcessor
    public final void reset() {
        // flush runs first, so onFlush fires before onReset, and the pending formats are copied
        // briefly before being set to NOT_SET.
        flush();
        this.buffer = PcmAudioProcessor.EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        onReset();
    }
}
