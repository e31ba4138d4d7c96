package it.selvitia.midi.midiplayer.device;

/**
 * Possible connection results.
 */
public enum MidiDeviceManager$MidiDeviceConnectionListener$Result {
    /**
     * Successful connection
     */
    SUCCESS,

    /**
     * The devices is busy (for instance a device disconnection
     * or connection is already in progress).
     */
    BUSY,

    /**
     * Unable to open the synth device..
     */
    UNABLE_TO_OPEN_SYNTH_DEVICE,

    /**
     * The input port is in use.
     */
    INPUT_PORT_IN_USE,

    /**
     * Unable to open the source device.
     */
    UNABLE_TO_OPEN_SOURCE_DEVICE,

    /**
     * Unable to open the input port.
     */
    UNABLE_TO_OPEN_INPUT_PORT,

    /**
     * Generic connection error.
     */
    UNABLE_TO_CONNECT,
}
