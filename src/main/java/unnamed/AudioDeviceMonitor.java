/*
 * Chooses the current audio output device and records it for the MIDI player. On each device
 * change it gets the output devices, sorts them with SortComparator, and picks the first wired
 * headset, USB headset, BLE device or Bluetooth A2DP device. The choice goes into the player's
 * audio state with a per-device value. For Bluetooth selections that value comes from a
 * recent-devices list that this code keeps reordered and trimmed. The player is then told to
 * update its output.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * receives audio device status changes
 */
public final class AudioDeviceMonitor extends AudioDeviceCallback {
    public final AudioFocusManager audioHandler;
    public final MidiPlayerService player;

    public AudioDeviceMonitor(AudioFocusManager audioFocusManager, MidiPlayerService midiPlayerService) {
        this.audioHandler = audioFocusManager;
        this.player = midiPlayerService;
    }

    public final void updateAudioDevice() {
        AudioFocusManager audioFocusManager = this.audioHandler;
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed; the list
        // is copied so it can be sorted in place.
        ArrayList devices = new ArrayList(Arrays.asList(audioFocusManager.audioManager.getDevices(2)));

        if (DebugFlags.enabled) {
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                Log.d("AudioHandler", "Output device: ".concat(AudioFocusManager.describeDevice((AudioDeviceInfo) it.next())));
            }
        }

        // The sort order decides the result, because the selection loop below stops at the first
        // matching device.
        Collections.sort(devices, new SortComparator(0));

        if (DebugFlags.enabled) {
            Iterator it2 = devices.iterator();
            while (it2.hasNext()) {
                Log.d("AudioHandler", "Sorted output device: ".concat(AudioFocusManager.describeDevice((AudioDeviceInfo) it2.next())));
            }
        }

        // product name of the built-in speaker
        Iterator it = devices.iterator();
        CharSequence speakerName = null;
        // The loop has no break, so if several built-in speakers (type 2) are listed, the last
        // one's name wins; if none is, the name stays null.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AudioDeviceInfo device = (AudioDeviceInfo) it.next();
            if (Objects.equals(device.getType(), 2)) {
                speakerName = device.getProductName();
            }
        }

        if (DebugFlags.enabled) {
            Log.d("AudioHandler", "Device name: " + speakerName);
        }

        // the first headset, Bluetooth or BLE device in sorted order is selected
        Iterator it3 = devices.iterator();
        AudioDeviceSelection audioDeviceSelection;
        while (true) {
            // With no matching device the selection has a null name and both flags false.
            if (!it3.hasNext()) {
                audioDeviceSelection = new AudioDeviceSelection(null, false, false);
                break;
            }
            AudioDeviceInfo device = (AudioDeviceInfo) it3.next();
            int type = device.getType();
            // Types 3, 4 and 22 are wired headset, wired headphones and USB headset.
            if (type == 3 || type == 4 || type == 22) {
                audioDeviceSelection = new AudioDeviceSelection(device.getProductName(), true, false);
                break;
            }
            if (type != 8) {
                // Type 26 is a BLE headset and 27 a BLE speaker; they differ only in the second
                // flag.
                if (type == 26) {
                    audioDeviceSelection = new AudioDeviceSelection(device.getProductName(), true, true);
                    break;
                } else if (type == 27) {
                    audioDeviceSelection = new AudioDeviceSelection(device.getProductName(), false, true);
                    break;
                }
            } else if (!Objects.equals(speakerName, device.getProductName())) {
                CharSequence productName = device.getProductName();
                boolean hasScoDevice = false;
                // The second flag is true only if a Bluetooth SCO device (type 7) has the same
                // product name; a null name skips the search and leaves it false.
                if (productName != null) {
                    Iterator it4 = devices.iterator();
                    while (it4.hasNext()) {
                        AudioDeviceInfo other = (AudioDeviceInfo) it4.next();
                        if (Objects.equals(other.getType(), 7) && productName.equals(other.getProductName())) {
                            hasScoDevice = true;
                            break;
                        }
                    }
                }
                audioDeviceSelection = new AudioDeviceSelection(productName, hasScoDevice, true);
                break;
            }
        }

        if (DebugFlags.enabled) {
            Log.i("AudioHandler", "Detected audio device: " + audioDeviceSelection);
        }

        MidiPlayerService player = this.player;
        if (DebugFlags.enabled) {
            Log.d("MidiPlayerService", "audioDeviceChange: " + audioDeviceSelection);
        }
        // The state is written before updateAudioOutput so the player reads the new selection.
        AudioState state = player.audioFocusState;
        state.deviceSelection = audioDeviceSelection;
        int deviceValue = 0;
        if (audioDeviceSelection.bluetooth) {
            MultiHolder recentDevices = player.settingsGroup.accessibilityHelper;
            String name = audioDeviceSelection.name;
            int index = recentDevices.indexOfKey(name);
            // An entry already first is read in place, and the stored list is not rewritten.
            if (index == 0) {
                deviceValue = ((RecentEntry) ((ArrayList) ((ClassPreference) recentDevices.target).value).get(index)).value;
            } else {
                ArrayList entries = new ArrayList<>((Collection) ((ClassPreference) recentDevices.target).value);
                RecentEntry entry;
                if (index != -1) {
                    // Example: with [A, B, C] and name C at index 2, the list becomes [C, A, B];
                    // an unknown name gets a new entry with value 0.
                    entry = (RecentEntry) entries.remove(index);
                } else {
                    entry = new RecentEntry(name, 0);
                }
                // most recently used device first, at most five kept
                entries.add(0, entry);
                while (entries.size() > 5) {
                    entries.remove(entries.size() - 1);
                }
                ((ClassPreference) recentDevices.target).setValue(entries);
                deviceValue = entry.value;
            }
        }
        state.deviceValue = deviceValue;
        player.updateAudioOutput();
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        if (DebugFlags.enabled) {
            for (AudioDeviceInfo device : audioDeviceInfoArr) {
                Log.v("AudioHandler", "Added device: ".concat(AudioFocusManager.describeDevice(device)));
            }
        }
        // Added and removed devices are both handled by recomputing from the full current device
        // list, not from the changed devices passed in.
        updateAudioDevice();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        if (DebugFlags.enabled) {
            for (AudioDeviceInfo device : audioDeviceInfoArr) {
                Log.v("AudioHandler", "Removed device: ".concat(AudioFocusManager.describeDevice(device)));
            }
        }
        updateAudioDevice();
    }
}
