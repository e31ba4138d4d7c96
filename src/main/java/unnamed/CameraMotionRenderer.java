/*
 * Reads timestamped camera-motion samples from its stream and signals a listener that arrives
 * through message type 8. render reads samples ahead of the playback position and skips those
 * before the last reset position. It parses only 16-byte payloads, and a successful parse calls
 * relayStart. onDisabled and onPositionReset call relayStop, and a position reset also clears
 * lastTimeUs so reading starts again.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    public ChainedListener listener;
    /**
     * Timestamp of the most recently read sample. It is set to Long.MIN_VALUE on reset so the
     * read-ahead loop in render runs again from the new position.
     */
    public long lastTimeUs;
    public final DecoderInputBuffer inputBuffer = new DecoderInputBuffer(1);
    public final ParsableByteArray scratch = new ParsableByteArray();

    public CameraMotionRenderer() {
        super(6);
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        if (messageType == 8) {
            this.listener = (ChainedListener) payload;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        ChainedListener listener = this.listener;
        if (listener != null) {
            listener.relayStop();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        this.lastTimeUs = Long.MIN_VALUE;
        ChainedListener listener = this.listener;
        if (listener != null) {
            listener.relayStop();
        }
    }

    @Override
    public final void onStreamChanged(androidx.media3.common.b[] formats, long startPositionUs, long offsetUs) {
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads up to 100000 microseconds past positionUs. At positionUs 2000000, a sample at
        // 2050000 keeps the loop going, and a sample at 2150000 is read and then ends it.
        while (!hasReadStreamToEnd() && this.lastTimeUs < 100000 + positionUs) {
            this.inputBuffer.clear();
            FormatHolder formatHolder = this.formatHolder;
            formatHolder.clear();
            // The loop stops on any read result other than -4, or when the buffer carries flag 4.
            if (readSource(formatHolder, this.inputBuffer, 0) != -4 || this.inputBuffer.hasFlag(4)) {
                return;
            }
            DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
            this.lastTimeUs = decoderInputBuffer.timeUs;
            boolean hasMotion = true;
            // Samples earlier than lastResetPositionUs still advance lastTimeUs but never reach
            // the listener.
            int beforeReset = this.lastTimeUs < lastResetPositionUs ? 1 : 0;
            if (this.listener != null && beforeReset == 0) {
                decoderInputBuffer.flip();
                float[] motion = null;
                ByteBuffer byteBuffer = this.inputBuffer.data;
                int unused = Util2.SDK_INT;
                if (byteBuffer.remaining() != 16) {
                    hasMotion = false;
                }
                if (hasMotion) {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.reset(array, limit);
                    // Skips 4 bytes past the array offset and reads three ints as float bits. The
                    // values are not forwarded; they only decide whether relayStart is called.
                    parsableByteArray.setPosition(byteBuffer.arrayOffset() + 4);
                    float[] values = new float[3];
                    for (int index = 0; index < 3; index++) {
                        values[index] = Float.intBitsToFloat(parsableByteArray.readInt());
                    }
                    motion = values;
                }
                if (motion != null) {
                    this.listener.relayStart();
                }
            }
        }
    }

    @Override
    public final int supportsFormat(androidx.media3.common.b format) {
        // Only the exact MIME string in format.m gets nonzero capabilities; every other format
        // gets all zeros.
        return "application/x-camera-motion".equals(format.m) ? RespondingPrompt.capabilities(4, 0, 0, 0) : RespondingPrompt.capabilities(0, 0, 0, 0);
    }
}
