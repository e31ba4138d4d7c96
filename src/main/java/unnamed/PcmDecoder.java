/*
 * Payload reader that passes its output to the parent constructor and then creates a PCM buffer
 * and a scratch buffer sized by the constant 4. It also carries state, pending-size, end-of-input
 * and flushed fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgr;

public final class PcmDecoder extends PayloadReader {
    private static final int BITS_PER_PCM_BUFFER_HEADER_LENGTH = 4;

    public final zzeu scratchBuffer;

    public final zzeu pcmBuffer;

    public int state;

    public int pendingSize;

    public boolean endOfInput;

    public boolean flushed;

    public PcmDecoder(zzahm output) {
        super(output);
        pcmBuffer = new zzeu(zzgr.a);
        scratchBuffer = new zzeu(BITS_PER_PCM_BUFFER_HEADER_LENGTH);
    }
}
