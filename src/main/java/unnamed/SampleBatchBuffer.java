package unnamed;

import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzix;

import java.nio.ByteBuffer;

/**
 * A {@link zzix} that can hold multiple independent samples.
 * <p>
 * The buffer can hold up to {@code maxSampleCount} samples, as long as the total size of the
 * samples does not exceed 3072000 bytes.
 *
 * @see #getSampleCount()
 */
public final class SampleBatchBuffer extends zzix {

    public int maxSampleCount;
    public long lastTimeUs;
    public int sampleCount;

    public SampleBatchBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    /**
     * Returns the number of samples held in the buffer.
     */
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Returns whether the buffer holds any samples.
     */
    public boolean hasSamples() {
        return sampleCount > 0;
    }

    @Override
    public void c() {
        // The sample count is cleared along with the superclass state.
        super.c();
        sampleCount = 0;
    }

    /**
     * Attempts to append the {@code buffer} with its data and time stamp.
     *
     * @param buffer The buffer to append.
     * @return Whether the buffer was appended successfully.
     */
    public boolean append(zzix buffer) {
        // The appended buffer must not carry flags 1073741824, 268435456 or 4.
        zzgtr.a(!buffer.b(1073741824));
        zzgtr.a(!buffer.b(268435456));
        zzgtr.a(!buffer.b(4));
        // The first sample is always accepted, even past the count or size limit.
        if (hasSamples()) {
            if (sampleCount >= maxSampleCount) {
                return false;
            }
            ByteBuffer bufferData = buffer.d;
            if (bufferData != null) {
                ByteBuffer data = this.d;
                // Rejects a sample whose data would push the batch past 3072000 bytes.
                if (data != null && bufferData.remaining() + data.position() > 3072000) {
                    return false;
                }
            }
        }

        // The first sample sets the batch time stamp and flag
        if (sampleCount++ == 0) {
            e = buffer.e;
            if (buffer.b(1)) {
                a = 1;
            }
        }

        // Copy buffer data
        ByteBuffer inputData = buffer.d;
        if (inputData != null) {
            d(inputData.remaining());
            this.d.put(inputData);
        }

        // Time of the most recent sample, while e keeps the first sample's time.
        lastTimeUs = buffer.e;

        return true;
    }

}
