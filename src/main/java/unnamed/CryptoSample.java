/*
 * Mutable holder pairing one reusable MediaCodec.CryptoInfo with a sample's offset, size, flags
 * and time.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSample {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    public int offset;
    public int size;
    public int flags;
    public long timeUs;
}
