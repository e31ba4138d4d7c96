/*
 * Bundles a MIDI device's info with one of its ports and a connection handle for that port, in
 * final fields set without null checks.
 */
package unnamed;

import android.media.midi.MidiDeviceInfo;

public final class MidiPortHandle
{
    public final MidiDeviceInfo deviceInfo;
    public final MidiDeviceInfo.PortInfo portInfo;
    public final SourceDeviceConnection portHandle;

    public MidiPortHandle(final MidiDeviceInfo deviceInfo, final MidiDeviceInfo.PortInfo portInfo, final SourceDeviceConnection portHandle) {
        this.deviceInfo = deviceInfo;
        this.portInfo = portInfo;
        this.portHandle = portHandle;
    }
}
