/*
 * Runs 16-bit PCM through a SonicStream to change speed, pitch and sample rate. configure records
 * the formats and marks the stream for rebuilding. flush makes those formats active and either
 * builds a new stream or clears the old one. queueInput feeds frames in, getOutput drains
 * processed frames, and queueEndOfStream pads the tail with silence and trims what the padding
 * adds. reset restores a speed and pitch of 1 and an unset output rate.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

/**
 * A {@link PcmAudioProcessor} that applies speedup, slowdown, pitch increase and pitch decrease
 * to incoming audio.
 */
public final class SonicAudioProcessor implements PcmAudioProcessor {

    /**
     * When left at -1, configure keeps the input sample rate for the output.
     */
    private static final int UNSET_OUTPUT_SAMPLE_RATE = -1;

    public int outputSampleRate;
    public float speed;
    public float pitch;

    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    public boolean pendingSonicRecreation;
    public SonicStream sonic;
    public ByteBuffer sonicOutputBuffer;
    public ShortBuffer outputShortBuffer;
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    @Override
    public boolean isActive() {
        // An output sampleRate of -1 counts as unconfigured. A speed and pitch within 0.0001 of 1
        // count as unchanged, so with equal rates the processor stays inactive.
        return outputFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= 0.0001f || Math.abs(pitch - 1f) >= 0.0001f || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Empty input returns early and leaves the byte counters unchanged.
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        SonicStream sonic = this.sonic;
        // Throws NullPointerException when no stream has been built, as after reset until an
        // active flush creates one.
        Objects.requireNonNull(sonic);
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;
        int channelCount = sonic.channelCount;
        // Frames are shorts divided by channels: 4096 bytes of stereo input is 2048 shorts, or
        // 1024 frames.
        int frameCount = shortBuffer.remaining() / channelCount;
        // The returned array may be a new one, so it is stored back before copying.
        sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, sonic.inputFrameCount, frameCount);
        // The copy starts after the frames already waiting and moves frameCount * channelCount
        // shorts.
        shortBuffer.get(sonic.inputBuffer, sonic.inputFrameCount * channelCount, frameCount * channelCount * 2 / 2);
        sonic.inputFrameCount += frameCount;
        sonic.processStreamInput();
        // Reading the short view does not move the byte buffer, so its position is advanced by
        // hand to mark the input as consumed.
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    @Override
    public void queueEndOfStream() {
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            int remainingFrameCount = sonic.inputFrameCount;
            float speed = sonic.speed;
            float pitch = sonic.pitch;
            float rate = sonic.rate * pitch;
            // Adds the output still expected from the leftover input. With speed 2, pitch 1, rate
            // 1, 1000 leftover frames and no pitch frames, that is 500 more frames.
            int expectedOutputFrames = sonic.outputFrameCount
                    + (int) ((remainingFrameCount / (speed / pitch) + sonic.pitchFrameCount) / rate + 0.5F);
            // Pad the remaining input with silence so that it all gets processed
            int padFrameCount = sonic.maxRequiredFrameCount * 2;
            sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, remainingFrameCount, padFrameCount + remainingFrameCount);
            // Silence is written right after the last real sample.
            for (int i = 0; i < padFrameCount * sonic.channelCount; i++) {
                sonic.inputBuffer[sonic.channelCount * remainingFrameCount + i] = 0;
            }
            sonic.inputFrameCount = padFrameCount + sonic.inputFrameCount;
            sonic.processStreamInput();
            // Drop the output produced from the padding
            if (sonic.outputFrameCount > expectedOutputFrames) {
                sonic.outputFrameCount = expectedOutputFrames;
            }
            // Clearing the input counters leaves only the trimmed output in the stream.
            sonic.inputFrameCount = 0;
            sonic.pitchFrameCount = 0;
            sonic.remainingInputToCopyFrameCount = 0;
        }
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        // Ended once input has ended and no output bytes remain, or once input has ended and no
        // stream exists.
        return inputEnded && (sonic == null || sonic.outputFrameCount * sonic.channelCount * 2 == 0);
    }

    @Override
    public ByteBuffer getOutput() {
        SonicStream sonic = this.sonic;
        if (sonic != null) {
            int channelCount = sonic.channelCount;
            int outputSize = sonic.outputFrameCount * channelCount * 2;
            if (outputSize > 0) {
                // A buffer that is too small is replaced by a direct one in native byte order;
                // otherwise both views are cleared for reuse. Either way its capacity is at least
                // outputSize, so every pending frame fits.
                if (sonicOutputBuffer.capacity() < outputSize) {
                    sonicOutputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    outputShortBuffer = sonicOutputBuffer.asShortBuffer();
                } else {
                    sonicOutputBuffer.clear();
                    outputShortBuffer.clear();
                }
                // Copy as many whole frames as fit and move the rest to the front of the sonic buffer
                int frameCount = Math.min(outputShortBuffer.remaining() / channelCount, sonic.outputFrameCount);
                int shortCount = frameCount * channelCount;
                outputShortBuffer.put(sonic.outputBuffer, 0, shortCount);
                sonic.outputFrameCount -= frameCount;
                System.arraycopy(sonic.outputBuffer, shortCount, sonic.outputBuffer, 0, sonic.outputFrameCount * channelCount);
                outputBytes += outputSize;
                // The limit marks how many bytes the caller may read.
                sonicOutputBuffer.limit(outputSize);
                outputBuffer = sonicOutputBuffer;
            }
        }
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each buffer is handed out once; a later call with no new output returns EMPTY_BUFFER.
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat)
            throws AudioProcessor$UnhandledAudioFormatException {
        // Only 16-bit PCM input is supported
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
        }
        // The channel count carries over unchanged.
        AudioFormat outputFormat =
                new AudioFormat(
                        outputSampleRate == UNSET_OUTPUT_SAMPLE_RATE
                                ? inputAudioFormat.sampleRate
                                : outputSampleRate,
                        inputAudioFormat.channelCount,
                        2);

        this.inputFormat = inputAudioFormat;
        this.outputFormat = outputFormat;
        // The new formats take effect only when a later flush finds the processor active and
        // rebuilds the stream.
        pendingSonicRecreation = true;
        return outputFormat;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        sonicOutputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        outputShortBuffer = sonicOutputBuffer.asShortBuffer();
        outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        outputSampleRate = UNSET_OUTPUT_SAMPLE_RATE;
        pendingSonicRecreation = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void flush() {
        // An inactive processor keeps its current stream and active formats.
        if (isActive()) {
            activeInputFormat = inputFormat;
            activeOutputFormat = outputFormat;

            if (pendingSonicRecreation) {
                sonic =
                        new SonicStream(
                                activeInputFormat.sampleRate,
                                activeInputFormat.channelCount,
                                speed,
                                pitch,
                                activeOutputFormat.sampleRate);
            } else {
                // Without a format change, the stream is kept but all its counters and positions
                // are zeroed.
                SonicStream sonic = this.sonic;
                if (sonic != null) {
                    sonic.inputFrameCount = 0;
                    sonic.outputFrameCount = 0;
                    sonic.remainingInputToCopyFrameCount = 0;
                    sonic.oldRatePosition = 0;
                    sonic.newRatePosition = 0;
                    sonic.pitchFrameCount = 0;
                    sonic.prevPeriod = 0;
                    sonic.prevMinDiff = 0;
                    sonic.minDiff = 0;
                    sonic.maxDiff = 0;
                }
            }
        }
        // Any output not yet collected is dropped.
        outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

}
