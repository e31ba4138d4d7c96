/** Stand-in: ExoPlayer (media3) internals: the encryption data of one encrypted sample, in the form MediaCodec takes it. */
package unnamed;

import android.media.MediaCodec;

/**
 * The encryption data of one encrypted sample, in the form MediaCodec takes it.
 */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
