package unnamed;

import android.util.Log;

import com.un4seen.bass.BASSmix;

import it.selvitia.midi.play.AudioChannelPlayStatus;
import it.selvitia.midi.play.SoundException;

import java.util.ArrayList;

/**
 * The transport: a BASS mixer that plays, or only decodes when encoding, the song channel and
 * any channel that goes with it (a karaoke recording). Play, pause, stop and seek act on all of
 * them together; position and length are those of the song channel.
 */
public final class MediaCodecConfigHolder extends AudioChannel {

    /**
     * BASS_STREAM_DECODE: the mixer is only decoded, as the encoder reads it.
     */
    public static final int STREAM_DECODE = 0x200000;

    /**
     * BASS_MIXER_END: the mixer ends when its channels have ended.
     */
    public static final int MIXER_END = 0x10000;

    public final AudioParams audioParams;

    /**
     * Song channel, or null.
     */
    public AudioChannel mainChannel;

    /**
     * Every channel in the mixer, the song channel first.
     */
    public final ArrayList<AudioChannel> channels = new ArrayList<>();

    /**
     * Bytes the encoder expects to read from a decoding mixer, or -1 when unknown.
     */
    public int lengthEstimate = -1;

    public MediaCodecConfigHolder(AudioParams audioParams, boolean decodeOnly) {
        super(createMixer(audioParams, decodeOnly), false, null);
        this.audioParams = audioParams;
    }

    private static int createMixer(AudioParams audioParams, boolean decodeOnly) {
        int flags = MIXER_END | audioParams.getPlaybackFlags() | (decodeOnly ? STREAM_DECODE : 0);
        if (DebugFlags.enabled)
            Log.v("XBASSmix", "BASS_Mixer_StreamCreate() called with: freq = [" + audioParams.sampleRate + "], chans = [" + audioParams.channelCount + "], flags = [" + flags + "]");
        int handle = BASSmix.BASS_Mixer_StreamCreate(audioParams.sampleRate, audioParams.channelCount, flags);
        if (DebugFlags.enabled)
            Log.v("XBASSmix", "BASS_Mixer_StreamCreate() returned: " + handle);
        return handle;
    }

    public final AudioParams getAudioParams() {
        return audioParams;
    }

    /**
     * Puts a channel in the mixer, at the position of the song; with main, it becomes the song
     * channel.
     */
    public final synchronized void addChannel(AudioChannel channel, boolean main) throws SoundException {
        if (channel == null)
            return;
        // Channels closed since they were added have left the mixer with their stream.
        channels.removeIf(c -> !c.isOpen());
        if (mainChannel != null && !mainChannel.isOpen())
            mainChannel = null;
        if (!BassMixerUtil.addChannel(handle, channel.handle, 0))
            throw new SoundException("Unable to add channel to the mixer, err=" + BassLogger.getErrorCode());

        channel.setStream(new BassMixerChannel(channel));
        channel.applySyncProcs(false);
        if (main) {
            mainChannel = channel;
            channels.add(0, channel);
        } else {
            channels.add(channel);
            if (mainChannel != null)
                channel.seekTo(mainChannel.getPosition());
        }
    }

    /**
     * Takes a channel out of the mixer; it plays on its own stream again.
     */
    public final synchronized void removeChannel(AudioChannel channel) throws SoundException {
        if (channel == null || !channels.remove(channel))
            return;
        if (channel == mainChannel)
            mainChannel = null;
        boolean removed = !channel.isOpen() || BassMixerUtil.removeChannel(channel.handle);
        long position = channel.getPosition();
        channel.resetStream();
        channel.seekTo(position);
        if (!removed)
            throw new SoundException("Unable to remove channel from the mixer, err=" + BassLogger.getErrorCode());
    }

    /**
     * Moves every channel to a position, in microseconds.
     */
    public final synchronized void setPosition(long position) {
        for (AudioChannel channel : channels)
            channel.seekTo(position);
        resumable = true;
    }

    /**
     * Position of the song, in microseconds; 0 without a song.
     */
    @Override
    public final synchronized long getPosition() {
        AudioChannel main = mainChannel;
        return main != null ? main.getPosition() : 0L;
    }

    /**
     * Length of the song, in microseconds; 0 without a song.
     */
    public final synchronized long getLength() {
        AudioChannel main = mainChannel;
        return main != null ? main.getChannelLength() : 0L;
    }

    /**
     * CLOSED without a song, else the state of the mixer.
     */
    public final synchronized AudioChannelPlayStatus getState() {
        if (mainChannel == null || !mainChannel.isOpen())
            return AudioChannelPlayStatus.CLOSED;
        return getPlayStatus();
    }

    /**
     * Stops and rewinds every channel.
     */
    @Override
    public final synchronized void stop() {
        if (!isOpen())
            return;
        bassStream.stop();
        for (AudioChannel channel : channels)
            channel.seekTo(0L);
        resumable = true;
        stopped = true;
    }

    /**
     * Removes the channels, which stay open, and frees the mixer.
     */
    @Override
    public final synchronized void close() {
        for (AudioChannel channel : new ArrayList<>(channels)) {
            try {
                removeChannel(channel);
            } catch (SoundException e) {
                if (DebugFlags.enabled)
                    Log.w(tag, "Error when removing channel " + channel, e);
            }
        }
        super.close();
    }
}
