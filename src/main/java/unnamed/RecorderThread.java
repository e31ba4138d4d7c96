package unnamed;

import android.media.AudioRecord;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Thread of a {@link WavFileRecorder}: at each position notification of the AudioRecord it reads
 * the samples recorded so far and appends them to the WAV file. A write error is kept in the
 * recorder, reported by its close, and stops the writing.
 */
public final class RecorderThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {
    public final WavFileRecorder recorder;

    public RecorderThread(WavFileRecorder recorder) {
        super("WavFileRecorder");
        this.recorder = recorder;
    }

    @Override
    public final void onMarkerReached(AudioRecord audioRecord) {
    }

    @Override
    public final void onPeriodicNotification(AudioRecord audioRecord) {
        WavFileRecorder recorder = this.recorder;
        if (recorder.stopped || recorder.writeError != null)
            return;
        ByteBuffer buffer = recorder.buffer;
        ((Buffer) buffer).clear();
        int count = audioRecord.read(buffer, buffer.capacity());
        if (count <= 0)
            return;
        ((Buffer) buffer).limit(count);
        synchronized (recorder) {
            FileChannel channel = recorder.channel;
            if (channel == null)
                return;
            try {
                while (buffer.hasRemaining())
                    channel.write(buffer);
                recorder.bytesWritten += count;
            } catch (IOException e) {
                if (DebugFlags.enabled)
                    Log.e("WavFileRecorderAudio", "Error writing the recording", e);
                recorder.writeError = e;
                recorder.callback.notifyChanged();
            }
        }
    }
}
