/*
 * Sets up an AAC MediaCodec encoder and writes its output as an ADTS stream, putting a 7-byte
 * header before every encoded frame. configure must run first: it builds the MediaFormat and
 * derives sampleRateIndex and channelConfig. encode checks sampleRateIndex, and onOutputData packs
 * both fields into each header. Codec-config buffers are dropped because every header restates the
 * stream parameters.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class AacAdtsWriter extends MediaCodecEncoder {
    public int sampleRateIndex;
    public int channelConfig;

    public AacAdtsWriter() {
        super("audio/mp4a-latm");
    }


    @Override
    public final void onCodecConfig(FileChannel channel, MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuffer) {
    }
    @Override
    public final void encode(EncodingSession provider, FileChannel channel) {
        try {
            // Stops before any encoding when configure found no index for the rate; anything
            // thrown here or by the super call leaves unwrapped through sneakyThrow.
            if (this.sampleRateIndex == -1) {
                throw new Exception("Unsupported PCM frequency");
            }
            super.encode(provider, channel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onOutputData(FileChannel channel, MediaCodec.BufferInfo bufferInfo, ByteBuffer buffer) throws IOException {
        int frameLength = bufferInfo.size + 7;
        // Byte 2 holds the profile field fixed at AAC LC (the 64), four index bits and the top
        // channel bit: 44100 Hz stereo gives 0 | 16 | 64 = 0x50.
        int headerByte2 = (channelConfig >>> 2) | ((sampleRateIndex << 2) | 64);
        // The 13-bit frame length spans bytes 3 to 5: its top two bits sit under the low channel
        // bits, then come bits 10 to 3, then bits 2 to 0 beside 11111, which starts an all-ones
        // buffer fullness; a 371-byte payload gives length 378 and bytes 0x80, 47, 95 for stereo.
        byte headerByte3 = (byte) ((channelConfig << 6) | (frameLength >>> 11));
        byte headerByte4 = (byte) (frameLength >>> 3);
        byte headerByte5 = (byte) ((frameLength << 5) | 31);

        ByteBuffer adtsHeader = ByteBuffer.wrap(new byte[]{-1, -15, (byte) headerByte2, headerByte3, headerByte4, headerByte5, -4});
        // FileChannel.write may write only part of the buffer, so it repeats until all 7 bytes are
        // out before the payload follows.
        do {
            channel.write(adtsHeader);
        } while (adtsHeader.hasRemaining());
        writeBuffer(channel, bufferInfo, buffer);
    }

    public final void configure(MediaCodecConfigHolder codecConfigHolder, int sampleRate, int profile) {
        AudioParams listener = codecConfigHolder.getAudioParams();
        this.audioParams = listener;
        format = MediaFormat.createAudioFormat(mimeType, listener.sampleRate, listener.channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, sampleRate);
        // Profile 0 requests AAC LC only when supportsProfile(2) agrees and otherwise keeps the
        // codec default; 1 and 2 request HE-AAC and HE-AAC v2 with dual-rate SBR.
        switch (profile) {
            case 0:
                if (supportsProfile(2)) {
                    format.setInteger("aac-profile", 2);
                    break;
                }
                break;
            case 1:
                format.setInteger("aac-profile", 5);
                format.setInteger("aac-sbr-mode", 2);
                break;
            case 2:
                format.setInteger("aac-profile", 29);
                format.setInteger("aac-sbr-mode", 2);
                break;
        }
        AudioParams audioParams = listener;
        int rate = audioParams.sampleRate;
        // The header describes the SBR core, which runs at half rate, so 44100 Hz under profile 1
        // looks up 22050 and gets index 7.
        if (profile != 0) {
            rate /= 2;
        }
        switch (rate) {
            case 7350:
                sampleRateIndex = 12;
                break;
            case 8000:
                sampleRateIndex = 11;
                break;
            case 11025:
                sampleRateIndex = 10;
                break;
            case 12000:
                sampleRateIndex = 9;
                break;
            case 16000:
                sampleRateIndex = 8;
                break;
            case 22050:
                sampleRateIndex = 7;
                break;
            case 24000:
                sampleRateIndex = 6;
                break;
            case 32000:
                sampleRateIndex = 5;
                break;
            case 44100:
                sampleRateIndex = 4;
                break;
            case 48000:
                sampleRateIndex = 3;
                break;
            case 64000:
                sampleRateIndex = 2;
                break;
            case 88200:
                sampleRateIndex = 1;
                break;
            case 96000:
                sampleRateIndex = 0;
                break;
            default:
                sampleRateIndex = -1;
                break;
        }
        channelConfig = audioParams.channelCount;
        // The HE-AAC v2 core is mono plus parametric stereo, so the header channel count is
        // halved.
        if (profile == 2) {
            channelConfig /= 2;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the method never returns,
        // and its return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
