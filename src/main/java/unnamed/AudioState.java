package unnamed;

/**
 * Audio state of the player: whether it holds the audio focus, the loss it is waiting to recover
 * from (a MidiAudioDeviceStatus$AudioFocusLoss, or null), and the output device in use.
 */
public final class AudioState {

    public boolean focusGranted;

    /**
     * Current focus loss, or null.
     */
    public Object focusLoss;

    /**
     * Output device in use (an AudioDeviceSelection), or null when not known yet.
     */
    public Object deviceSelection;

    /**
     * Value stored for the device (its position in the recent devices), 0 when none.
     */
    public int deviceValue;
}
