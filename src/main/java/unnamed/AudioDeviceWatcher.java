/*
 * Forwards Android audio-device added and removed callbacks to one of two targets, chosen by kind.
 * Kind 0 targets an AudioOutputMonitor, whose capabilities are recomputed from its context,
 * attributes and preferred device. Any other kind targets a zzqp, and its c() is called. On
 * removal, a held device that is among the removed ones is cleared first, so the follow-up step no
 * longer sees it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzqp;

import java.util.Objects;

public final class AudioDeviceWatcher extends AudioDeviceCallback {

    /**
     * 0 selects the AudioOutputMonitor path and any other value selects the zzqp path, so target
     * must be castable to the matching type.
     */
    public final int kind;
    public final Object target;

    public AudioDeviceWatcher(int id, Object obj) {
        kind = id;
        target = obj;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfo) {
        switch (kind) {
            case 0:
                AudioOutputMonitor helper = (AudioOutputMonitor) target;
                helper.updateCapabilities(AudioCapabilitiesResolver.resolve((Context)helper.context, (PlaybackAttributes)helper.attributes, (PreferredDevice)helper.preferredDevice));
                return;
            default:
                ((zzqp)target).c();
                return;
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfo) {
        switch (kind) {
            case 0:
                AudioOutputMonitor helper = (AudioOutputMonitor) target;
                PreferredDevice info = (PreferredDevice) helper.preferredDevice;
                int version = DeviceUtil.version;

                // The preference is cleared before resolving, so capabilities are computed without
                // the removed device; break stops at the first match.
                for (AudioDeviceInfo device : audioDeviceInfo) {
                    if (DeviceUtil.matches(device, info)) {
                        helper.preferredDevice = null;
                        break;
                    }
                }
                helper.updateCapabilities(AudioCapabilitiesResolver.resolve((Context)helper.context, (PlaybackAttributes)helper.attributes, (PreferredDevice) helper.preferredDevice));
                return;
            default:
                zzqp qp = (zzqp) target;
                zzqp audioDeviceMonitor = qp;

                String tag = zzfm.a;

                // Devices are matched with Objects.equals against the monitor's field i, which is
                // cleared before c() runs.
                for (AudioDeviceInfo audioDevice : audioDeviceInfo) {
                    if (Objects.equals(audioDevice, audioDeviceMonitor.i)) {
                        audioDeviceMonitor.i = null;
                        break;
                    }
                }
                audioDeviceMonitor.c();
                return;
        }
    }
}
