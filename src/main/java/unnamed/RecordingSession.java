package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Waveform of a karaoke recording: the peak level of each of accuracy slices of the song, and the
 * peak of the whole recording (16 bit scale), read as the recording is decoded.
 */
public final class RecordingSession {

    public final SamplesFormat format;

    /**
     * Length of the song in sample frames; the slices divide it.
     */
    public final long maxSize;

    /**
     * Number of slices.
     */
    public final int accuracy;

    /**
     * Peak of each slice, 0 to 32767.
     */
    public final int[] levels;

    /**
     * Peak of the whole recording, 0 to 32767.
     */
    public int peak;

    public RecordingSession(SamplesFormat format, long maxSize, int accuracy) {
        this.format = format;
        this.maxSize = maxSize;
        this.accuracy = accuracy;
        this.levels = new int[Math.max(accuracy, 0)];
    }

    /**
     * Adds the samples of a buffer (little endian PCM of the format; 32 bits are float) that
     * starts at the given byte offset of the recording. The buffer is consumed.
     */
    public final void addSamples(int byteOffset, ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int bytesPerSample = format.bitsPerSample / 8;
        int bytesPerFrame = Math.max(bytesPerSample * format.channels, 1);
        long frame = byteOffset / bytesPerFrame;
        while (buffer.remaining() >= bytesPerFrame) {
            int framePeak = 0;
            for (int c = 0; c < format.channels; c++) {
                int value;
                if (bytesPerSample == 4)
                    value = (int) (Math.min(Math.abs(buffer.getFloat()), 1F) * 32767F);
                else if (bytesPerSample == 2)
                    value = Math.abs((int) buffer.getShort());
                else
                    value = Math.abs(((buffer.get() & 0xff) - 128) << 8);
                framePeak = Math.max(framePeak, Math.min(value, 32767));
            }
            if (framePeak > peak)
                peak = framePeak;
            if (maxSize > 0 && levels.length > 0) {
                int slice = (int) (frame * levels.length / maxSize);
                if (slice >= 0 && slice < levels.length && framePeak > levels[slice])
                    levels[slice] = framePeak;
            }
            frame++;
        }
        buffer.position(buffer.limit());
    }
}
