/** Stand-in: ExoPlayer (media3) internals: holds the encryption pattern of a MediaCodec.CryptoInfo (API 24 and later). */
package unnamed;

import android.media.MediaCodec;

/**
 * Holds the encryption pattern of a MediaCodec.CryptoInfo (API 24 and later).
 */
public final class PatternHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    /**
     * Sets the numbers of encrypted and clear blocks of the pattern, and gives it to the crypto
     * info.
     */
    public final void setPattern(int encryptBlocks, int skipBlocks) {
        pattern.set(encryptBlocks, skipBlocks);
        cryptoInfo.setPattern(pattern);
    }
}
