/*
 * Records from an AudioRecord into a WAV file. The constructor opens the file, reserves the
 * 44-byte header, sizes the recorder and callback buffers from the samples format, creates the
 * AudioRecord, and starts a RecorderThread whose looper receives position notifications. close
 * releases the recorder, writes the header unless a write error was stored, closes the channel,
 * quits the thread and then rethrows that stored error. The channel, buffer, flags and counters
 * are volatile fields that the RecorderThread, built with this instance, can reach.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public final class WavFileRecorder {
    private static final int BUFFER_TIME_MS = 1600;
    private static final int CALLBACK_TIME_MS = 200;
    private static final String LOGTAG = "WavFileRecorderAudio";
    public final AudioRecord audioRecord;
    public volatile FileChannel channel;
    public final MidiPlayerService callback;
    public final ByteBuffer buffer;
    public final File file;
    public final SamplesFormat format;
    public RecorderThread recordThread;
    public volatile boolean stopped;
    public volatile IOException writeError;
    public volatile int bytesWritten;

    public WavFileRecorder(File file, SamplesFormat format, MidiPlayerService callback) throws IOException {
        AudioRecord audioRecord = null;
        this.file = file;
        this.format = format;
        this.callback = callback;
        // Starts out stopped, and the constructor never calls startRecording on the AudioRecord.
        this.stopped = true;
        try {
            if (DebugFlags.enabled) {
                Log.d(LOGTAG, "Opening file " + file + " with format " + format + " for recording");
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            this.channel = ThrowingHelper.toRandomAccessChannel(raf);

            if (DebugFlags.enabled) {
                Log.d(LOGTAG, "Start recording, bufferTime=" + BUFFER_TIME_MS + ", callbackTime=" + CALLBACK_TIME_MS);
            }

            // Reserve room for the WAV header, written on close
            this.channel.truncate(44);
            // Truncating to 44 bytes discards any old content of an existing file, and moving the
            // position to 44 makes the audio data follow the header space.
            this.channel.position(44);

            int sampleRate = format.sampleRate;
            // Any channel count other than 1 is recorded as stereo.
            int channelConfig = format.channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            // Any sample width other than 8 bits is recorded as 16-bit PCM.
            int encoding = format.bitsPerSample == 8
                    ? AudioFormat.ENCODING_PCM_8BIT
                    : AudioFormat.ENCODING_PCM_16BIT;

            int minBuf = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
            if (DebugFlags.enabled) {
                Log.d(LOGTAG, "Recording parameters: sampleRateInHz=" + sampleRate
                        + ", channelConfig=" + channelConfig
                        + ", audioFormat=" + encoding
                        + ", minBufferSize=" + minBuf);
            }

            int bytesPerSecond = format.getBytesPerSecond();
            // 1600 ms of audio: if getBytesPerSecond returns 176400, this gives 176400*1600/1000 =
            // 282240 bytes.
            int bufferBytes = (bytesPerSecond * BUFFER_TIME_MS) / 1000;
            // Odd sizes are rounded up to the next even byte count.
            if ((bufferBytes & 1) == 1) {
                bufferBytes++;
            }
            // Never goes below the platform minimum that getMinBufferSize reports.
            if (bufferBytes < minBuf) {
                bufferBytes = minBuf;
            }

            // Frames per 200 ms notification; at 44100 Hz this is 44100*200/1000 = 8820.
            int callbackSamples = (format.sampleRate * CALLBACK_TIME_MS) / 1000;
            // Frame size times frames, doubled; for stereo 16-bit at 44100 Hz that is 4*8820*2 =
            // 70560 bytes, room for two notification periods.
            int callbackBufferBytes = (format.channels * format.bitsPerSample / 8) * callbackSamples * 2;

            this.buffer = ByteBuffer.allocateDirect(callbackBufferBytes);
            // Little-endian to match the byte order WAV uses for samples.
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);

            // Source 0 is the default audio source.
            audioRecord = new AudioRecord(0, sampleRate, channelConfig, encoding, bufferBytes);
            // State 1 is STATE_INITIALIZED; any other state means the recorder cannot be used.
            if (audioRecord.getState() != 1) {
                throw new IllegalArgumentException("Unknown error in AudioRecord initialization");
            }

            this.recordThread = new RecorderThread(this);
            // The thread is started before its looper is used to build the notification Handler.
            this.recordThread.start();
            audioRecord.setRecordPositionUpdateListener(this.recordThread, new Handler(this.recordThread.getLooper()));
            audioRecord.setPositionNotificationPeriod(callbackSamples);
        } catch (Exception e) {
            if (this.channel != null) {
                this.channel.close();
            }
            if (audioRecord != null) {
                audioRecord.release();
            }
            throw e;
        }
        this.audioRecord = audioRecord;
    }

    public final void close() throws IOException {
        // channel is set to null at the end of a close, so a later call does nothing.
        if (this.channel != null) {
            if (DebugFlags.enabled) {
                Log.d(LOGTAG, "Closing the recording");
            }

            this.stopped = true;
            // Stopping and releasing the recorder before the header is written means the data
            // length no longer changes through this recorder.
            this.audioRecord.release();

            // The header write and channel close run under this object's monitor, serialized
            // against any other code that locks the recorder.
            synchronized (this) {
                // After a write error the header is skipped, but the channel is still closed.
                if (this.writeError == null) {
                    writeHeader(this.channel);
                }
                this.channel.close();
                this.channel = null;
            }

            this.recordThread.quit();
            this.recordThread = null;

            if (DebugFlags.enabled) {
                Log.d(LOGTAG, "File closed");
            }

            // The stored write error is rethrown only after all cleanup has run.
            if (this.writeError != null) {
                throw this.writeError;
            }
        }
    }

    public final void writeHeader(FileChannel channel) throws IOException {
        // The channel position marks the end of the audio data, so it gives the whole file size.
        int totalSize = (int) channel.position();
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE);
        header.order(ByteOrder.LITTLE_ENDIAN);

        header.put(new byte[]{'R', 'I', 'F', 'F'});
        // The RIFF size leaves out the 8 bytes of "RIFF" and the size field itself; for example,
        // 70560 data bytes give a position of 70604 and a stored value of 70596.
        header.putInt(totalSize - 8);
        // "WAVE", then a "fmt " chunk whose body is 16 bytes long.
        header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0});

        // Format tag 1 marks uncompressed PCM.
        header.putShort((short) 1);
        header.putShort((short) this.format.channels);
        header.putInt(this.format.sampleRate);
        // Bytes per second; for example, 44100*2*16/8 = 176400.
        int byteRate = this.format.sampleRate * this.format.channels * this.format.bitsPerSample / 8;
        header.putInt(byteRate);
        // Block align is the byte size of one frame, 4 for stereo 16-bit.
        header.putShort((short) (this.format.channels * this.format.bitsPerSample / 8));
        header.putShort((short) this.format.bitsPerSample);

        header.put(new byte[]{'d', 'a', 't', 'a'});
        // Data chunk size is everything after the 44-byte header.
        header.putInt(totalSize - 44);

        header.position(0);
        // Rewinding puts all 44 bytes in the write, and the absolute write at offset 0 leaves the
        // channel's own position unchanged.
        channel.write(header, 0);
    }

    private static final int WAV_HEADER_SIZE = 44;
}
