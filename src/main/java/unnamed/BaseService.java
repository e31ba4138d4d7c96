package unnamed;

import it.selvitia.midi.MidiApplication;

/**
 * Base of the app-wide services that the application creates once and keeps.
 */
public abstract class BaseService {

    /**
     * The application that owns the service.
     */
    public final MidiApplication application;

    public BaseService(MidiApplication application) {
        this.application = application;
    }
}
