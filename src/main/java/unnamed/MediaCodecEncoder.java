/*
 * Drives an Android MediaCodec audio encoder. PCM from the job's AudioChannel fills the input
 * buffers, and encoded buffers go to subclass hooks that write them to a FileChannel. The caller
 * must set format before each encode call, because encode clears it on every exit. encoderInfo
 * only feeds supportsProfile.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

/**
 * Base class for audio encoders built on MediaCodec
 */
public abstract class MediaCodecEncoder {

    static {
        // Debug only: logs each encoder type that has audio and encoder capabilities, then the
        // encoders chosen for AAC, FLAC and Opus at 48000 Hz stereo.
        if (DebugFlags.enabled) {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
                if (codecInfo.isEncoder()) {
                    for (final String type : codecInfo.getSupportedTypes()) {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);

                        MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                        if (audioCapabilities == null) continue;
                        MediaCodecInfo.EncoderCapabilities eaudioCapabilities = capabilities.getEncoderCapabilities();
                        if (eaudioCapabilities == null) continue;

                        Log.i("EncoderMediaCodec", "CODEC: " + codecInfo.getName() +
                                ", TYPE: " + type +
                                ", PROFILES: " + Stream.of(capabilities.profileLevels).map(new PresetMapper(1)).collect(Collectors.joining(", ")) +
                                ", SAMPLERATES: " + Arrays.toString(audioCapabilities.getSupportedSampleRateRanges()) +
                                ", BITRATES: " + audioCapabilities.getBitrateRange() +
                                ", COMPLEXITY: " + eaudioCapabilities.getComplexityRange() +
                                ", DEF: " + capabilities.getDefaultFormat());
                    }
                }
            }

            MediaFormat formatAAC = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_AAC,
                    48000, 2);
            Log.d("EncoderMediaCodec", "AAC:" + new MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(formatAAC));
            MediaFormat formatFLAC = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_FLAC,
                    48000, 2);
            Log.d("EncoderMediaCodec", "FLAC:" + new MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(formatFLAC));
            MediaFormat formatOGG = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_OPUS,
                    48000, 2);
            Log.d("EncoderMediaCodec", "OPUS:" + new MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(formatOGG));
        }
    }

    public final String mimeType;
    /**
     * Stays null if no regular encoder accepts this MIME type at 48000 Hz stereo, and
     * supportsProfile then returns false.
     */
    public MediaCodecInfo encoderInfo;

    public MediaFormat format;
    public AudioParams audioParams;

    public MediaCodecEncoder(String mimeType) {
        this.mimeType = mimeType;

        MediaFormat format = MediaFormat.createAudioFormat(
                mimeType,
                48000, 2);
        final String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format);
        if (name == null) return;
        // Maps the found name back to its MediaCodecInfo. The first encoder with that name is
        // used.
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder()) continue;
            if (name.equals(codecInfo.getName())) {
                encoderInfo = codecInfo;
                break;
            }
        }
    }

    /**
     * Writes only the valid window. For offset 4 and size 100 that is bytes 4 to 103. The loop
     * repeats because one write may take fewer bytes than remain.
     */
    public static void writeBuffer(FileChannel destChannel, MediaCodec.BufferInfo info, ByteBuffer buffer) throws IOException {
        ((Buffer) buffer).position(info.offset);
        ((Buffer) buffer).limit(info.offset + info.size);
        while (buffer.hasRemaining()) {
            destChannel.write(buffer);
        }
    }

    /**
     * Encodes the audio source into the given channel
     */
    public void encode(EncodingSession exportJob, final FileChannel destChannel) throws Exception {
        // Kept so that a later failure of codec.stop is attached as a suppressed exception instead
        // of replacing this one.
        Exception cause = null;
        MediaCodec codec = null;
        try {
            if (DebugFlags.enabled)
                Log.i("EncoderMediaCodec", "Encoding using MediaCodec to file: " + exportJob.file);

            if (format == null) {
                throw new Exception("Encoder not configured");
            }

            // Create the MediaCodec
            final String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format);
            // The codec is resolved from the current format, not from encoderInfo.
            if (name == null) {
                throw new Exception("Unknown codec");
            }
            codec = MediaCodec.createByCodecName(name);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            if (DebugFlags.enabled)
                Log.d("EncoderMediaCodec", "Start encoding with codec: " + name);

            // inputEOF turns false once the end-of-stream input is queued. outOrEnd turns false
            // when an output buffer carries the end-of-stream flag.
            boolean inputEOF = true;
            boolean outOrEnd = true;
            // A cancelled run returns normally, keeping whatever was already written. The job's
            // task must be an ExportFileTask and its transport an AudioChannel.
            while (outOrEnd && !((ExportFileTask) exportJob.task).cancelled.get()) {
                // Fill a buffer from source
                if (inputEOF) {
                    // Waits up to 10 ms. If no input buffer is free, this pass only drains output.
                    int inputBufferId = codec.dequeueInputBuffer(10000);
                    if (inputBufferId >= 0) {
                        final ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
                        //noinspection ConstantConditions
                        if (((AudioChannel) exportJob.transport).fillBuffer(inputBuffer)) {
                            if (DebugFlags.enabled)
                                Log.v("EncoderMediaCodec", "IN : size:" + inputBuffer.remaining() + " offset:" + inputBuffer.position());
                            codec.queueInputBuffer(inputBufferId, inputBuffer.position(), inputBuffer.remaining(), 0, 0);
                        } else {
                            if (DebugFlags.enabled)
                                Log.d("EncoderMediaCodec", "IN : End decoding PCM from AudioChannel");
                            // This empty end-of-stream buffer ends input, and no more input is
                            // offered after it.
                            codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEOF = false;
                        }
                    }
                }

                // Drain an encoded buffer
                int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, inputEOF ? 0 : -1);
                // While input is still being fed, the poll does not wait, so filling and draining
                // alternate. After end-of-stream it waits indefinitely.
                if (outputBufferId >= 0) {
                    final ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferId);
                    if (DebugFlags.enabled)
                        Log.v("EncoderMediaCodec", "OUT: size:" + bufferInfo.size + " offset:" + bufferInfo.offset + " time:" + bufferInfo.presentationTimeUs + " flags:" + bufferInfo.flags);
                    // Empty buffers, such as a bare end-of-stream marker, are released without
                    // being written.
                    if (bufferInfo.size > 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            onCodecConfig(destChannel, bufferInfo, outputBuffer);
                        } else {
                            onOutputData(destChannel, bufferInfo, outputBuffer);
                        }
                    }
                    // Every dequeued output buffer is returned to the codec, whether it was
                    // written or not.
                    codec.releaseOutputBuffer(outputBufferId, false);
                    outOrEnd = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0;
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = codec.getOutputFormat();
                    if (DebugFlags.enabled)
                        Log.i("EncoderMediaCodec", "Media Format: " + outputFormat);
                }
            }
            if (DebugFlags.enabled)
                Log.d("EncoderMediaCodec", "End encoding");

            return;
        } catch (Exception ex) {
            if (DebugFlags.enabled)
                Log.e("EncoderMediaCodec", "Encoding got error", ex);
            ErrorReporter.report(ex);
            cause = ex;
            throw cause;
        } finally {
            // Cleared on every exit, so a second call without a new format throws "Encoder not
            // configured".
            format = null;
            if (codec != null) {
                try {
                    //noinspection ConstantConditions
                    codec.stop();
                } catch (Exception ex) {
                    if (DebugFlags.enabled)
                        Log.e("EncoderMediaCodec", "Error releasing codec", ex);
                    ErrorReporter.report(ex);
                    // A stop failure is thrown only if encoding succeeded. Release still runs in
                    // either case.
                    if (cause == null) {
                        throw ex;
                    }
                    cause.addSuppressed(ex);
                } finally {
                    codec.release();
                }
            }
        }
    }

    public abstract void onCodecConfig(FileChannel destChannel, MediaCodec.BufferInfo bufferInfo, ByteBuffer dataBuffer) throws IOException;

    public abstract void onOutputData(FileChannel destChannel, MediaCodec.BufferInfo bufferInfo, ByteBuffer dataBuffer) throws IOException;

    /**
     * Returns true when any of the encoder's profile levels for mimeType matches a
     * ProfileLevelPredicate built from profile and 0.
     */
    public final boolean supportsProfile(int profile) {
        MediaCodecInfo mediaCodecInfo = encoderInfo;
        if (mediaCodecInfo == null) return false;
        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
        return Stream.of(capabilities.profileLevels).anyMatch(new ProfileLevelPredicate(profile, 0));
    }
}
