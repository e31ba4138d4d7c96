package unnamed;

import android.os.Binder;

import it.selvitia.midi.midiplayer.service.MidiService;

/**
 * Binder returned by {@link MidiService#onBind}: the bound activities reach the service through it.
 */
public final class ServiceBinder extends Binder {
    public final MidiService service;

    public ServiceBinder(MidiService service) {
        this.service = service;
    }
}
