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
     * Status byte of the message being read by {@link #send}, kept for running status
     */
    private int runningStatus;

    /**
     * Plays the MIDI bytes received from a device: note on and note off messages go to the
     * stream; other messages are skipped.
     */
    public final synchronized void send(byte[] msg, int offset, int count) {
        int end = offset + count;
        int i = offset;
        while (i < end) {
            int b = msg[i] & 0xFF;
            if (b >= 0xF0) {
                // System messages: real-time bytes are single, the others are not played.
                i++;
                if (b < 0xF8)
                    runningStatus = 0;
                continue;
            }
            if (b >= 0x80) {
                runningStatus = b;
                i++;
            }
            int command = runningStatus & 0xF0;
            int length = (command == 0xC0 || command == 0xD0) ? 1 : 2;
            if (runningStatus == 0 || i + length > end) {
                // A data byte with no status, or a message cut short
                i++;
                continue;
            }
            if (command == 0x90 || command == 0x80) {
                int key = msg[i] & 0x7F;
                int velocity = command == 0x90 ? msg[i + 1] & 0x7F : 0;
                BASSMIDI.BASS_MIDI_StreamEvent(handle, runningStatus & 0x0F, BASSMIDI.MIDI_EVENT_NOTE, key | velocity << 8);
            }
            i += length;
        }
    }

    /**
     * Starts rendering the events sent to the stream.
     */
    public final void start() {
        play();
    }
}
