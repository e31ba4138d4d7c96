package unnamed;

import android.util.Log;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.play.SoundException;

/**
 * The synthesizer that plays the MIDI events received from MIDI devices: a BASSMIDI stream with no
 * file, playing on the output device.
 */
public final class SynthStream extends MidiPlayerImpl {

    /**
     * Output device the stream was opened for.
     */
    public final int device;

    /**
     * A stream that cannot be opened throws SoundException.
     */
    public SynthStream(int device) throws SoundException {
        super(createStream(), false, null);
        this.device = device;
    }

    private static int createStream() {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamCreate() called with: channels = [16], flags = [0], freq = [0]");
        int handle = BASSMIDI.BASS_MIDI_StreamCreate(16, 0, 0);
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamCreate() returned: " + handle);
        return handle;
    }

    /**
     * Length of the playback buffer, in milliseconds; 0 for the default.
     */
    public final synchronized void setBufferLength(int millis) {
        if (millis > 0)
            setBufferDelay(millis);
    }

    /**
     * Starts rendering the events sent to the stream.
     */
    public final void start() {
        play();
    }
}
