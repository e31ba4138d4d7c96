package unnamed;

import android.media.MediaCodec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * FLAC encoder on MediaCodec: the codec-config buffer holds the "fLaC" marker and the metadata
 * blocks, followed by the encoded frames, so both are written as they come.
 */
public final class FlacEncoder extends MediaCodecEncoder {

    public FlacEncoder() {
        super("audio/flac");
    }

    @Override
    public final void onCodecConfig(FileChannel channel, MediaCodec.BufferInfo bufferInfo, ByteBuffer buffer) throws IOException {
        writeBuffer(channel, bufferInfo, buffer);
    }

    @Override
    public final void onOutputData(FileChannel channel, MediaCodec.BufferInfo bufferInfo, ByteBuffer buffer) throws IOException {
        writeBuffer(channel, bufferInfo, buffer);
    }
}
