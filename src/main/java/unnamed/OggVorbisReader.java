/*
 * Reads the packets of an Ogg stream and sorts them by their first byte. The first packet builds
 * the stream info and an "audio/ogg" format, a type-3 packet rebuilds that info and creates the
 * seek state, and other non-audio packets are passed over. The first audio packet (first byte
 * 0xFF) returns false, and duration comes only from audio packets.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzagk;
import com.google.android.gms.internal.ads.zzagm;
import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

import java.util.Arrays;

public final class OggVorbisReader extends SampleReader {
    public zzagn vorbisInfo;
    public AllocationNode vorbisState;

    public OggVorbisReader(int i) {
        super(i);
    }

    /**
     * Passing true drops the parsed info and seek state, so the next packet is read as the first
     * header again.
     */
    @Override
    public final void resetReadState(boolean headerData) {
        super.resetReadState(headerData);
        if (headerData) {
            this.vorbisInfo = null;
            this.vorbisState = null;
        }
    }

    @Override
    public final long peekDuration(zzeu currentPacket) {
        byte[] data = currentPacket.a;
        // Only audio packets (first byte 0xFF) carry a duration
        if (data[0] == -1) {
            // The upper four bits of the third byte give the size code, e.g. 0x6A gives 6.
            int sizeCode = (data[2] & 0xff) >> 4;
            // Codes 6 and 7 are followed by extra header fields that must be skipped
            if (sizeCode == 6 || sizeCode == 7) {
                currentPacket.H(4);
                currentPacket.o();
            }
            int duration = zzagi.b(sizeCode, currentPacket);
            currentPacket.F(0);
            return duration;
        }
        return -1L;
    }

    @Override
    public final boolean readSampleFromSource(zzeu packet, long granulePosition, ReadOutput output) {
        byte[] headerData = packet.a;
        zzagn vorbisInfo = this.vorbisInfo;
        if (vorbisInfo == null) {
            // With no info yet, this packet, read from offset 17, builds the stream info.
            this.vorbisInfo = new zzagn(headerData, 17);
            zzv format = this.vorbisInfo.b(Arrays.copyOfRange(headerData, 9, packet.c), null);
            zzt formatBuilder = new zzt(format);
            formatBuilder.d("audio/ogg");
            output.format = new zzv(formatBuilder);
            return true;
        } else if ((headerData[0] & 127) == 3) {
            // Metadata block packet: rebuild the stream info with it and prepare the seeker
            zzagm setup = zzagk.a(packet);
            // The earlier info's values are carried over, with the parsed block put in place of
            // one of them.
            zzagn ret = new zzagn(vorbisInfo.a, vorbisInfo.b, vorbisInfo.c, vorbisInfo.d, vorbisInfo.e, vorbisInfo.g, vorbisInfo.h, vorbisInfo.j, setup, vorbisInfo.l);
            this.vorbisInfo = ret;
            AllocationNode vorbisSetup = new AllocationNode();
            vorbisSetup.streamInfo = ret;
            vorbisSetup.metadataBlock = setup;
            // -1 marks both positions as unknown until the first audio packet arrives.
            vorbisSetup.firstAudioPosition = -1L;
            vorbisSetup.pendingPosition = -1L;
            this.vorbisState = vorbisSetup;
            return true;
        } else if (headerData[0] != -1) {
            return true;
        } else {
            // If a type-3 packet created seek state, it takes this granule position and is
            // published as the seek map.
            AllocationNode state = this.vorbisState;
            if (state != null) {
                state.firstAudioPosition = granulePosition;
                output.seekMap = state;
            }
            ((zzv) output.format).getClass();
            return false;
        }
    }
}
