package it.selvitia.midi.midiplayer.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.midi.MidiDeviceService;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiReceiver;
import android.os.IBinder;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;

import java.util.BitSet;

import unnamed.DebugFlags;
import unnamed.ServiceBinder;
import unnamed.SynthStream;

/**
 * The synth device of this app, with eight input ports (res/xml/synth_device_info.xml): the MIDI
 * bytes other devices send to its input ports are played by the player's synth stream. When the
 * open ports change, MidiService is told through the ports extra of its start intent, which opens
 * or closes the synth stream.
 */
public class MidiSynthDeviceService extends MidiDeviceService implements ServiceConnection {

    /**
     * Number of input ports of the synth device
     */
    public static final int PORT_COUNT = 8;

    /**
     * The player service, once bound
     */
    public volatile MidiService midiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // With flags 0 the binding does not create MidiService; the start intent sent when a port
        // opens does.
        bindService(new Intent(this, MidiService.class), this, 0);
    }

    @Override
    public void onDestroy() {
        unbindService(this);
        midiService = null;
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof ServiceBinder)
            midiService = ((ServiceBinder) binder).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        midiService = null;
    }

    @Override
    public MidiReceiver[] onGetInputPortReceivers() {
        MidiReceiver[] receivers = new MidiReceiver[PORT_COUNT];
        for (int i = 0; i < PORT_COUNT; i++)
            receivers[i] = new SynthReceiver();
        return receivers;
    }

    /**
     * The open input ports go to MidiService as the ports extra of its start intent.
     */
    @Override
    public void onDeviceStatusChanged(MidiDeviceStatus status) {
        BitSet ports = new BitSet();
        for (int i = 0; i < PORT_COUNT; i++)
            if (status.isInputPortOpen(i))
                ports.set(i);
        if (DebugFlags.enabled)
            Log.d("MidiSynthDeviceService", "Open ports = " + ports);

        Intent intent = new Intent(this, MidiService.class);
        intent.setAction("it.selvitia.midi.start");
        intent.putExtra("it.selvitia.midi.ports", ports);
        try {
            startService(intent);
        } catch (Exception e) {
            if (DebugFlags.enabled)
                Log.e("MidiSynthDeviceService", "Unable to start the service", e);
        }
    }

    /**
     * An input port: the bytes received are played by the player's synth stream, if open.
     */
    public final class SynthReceiver extends MidiReceiver {
        @Override
        public void onSend(byte[] msg, int offset, int count, long timestamp) {
            MidiService service = midiService;
            MidiPlayerService player = service != null ? service.player : null;
            SynthStream synth = player != null ? player.synthStream : null;
            if (synth != null)
                synth.send(msg, offset, count);
        }
    }
}
