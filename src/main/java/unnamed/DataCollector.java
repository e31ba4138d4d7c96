package unnamed;

import it.selvitia.midi.MidiApplication;

/**
 * Something that collects user data (analytics, ads personalization) and is switched on or off
 * by the consent of its collector.
 */
public interface DataCollector {

    /**
     * Turns the collection on or off.
     */
    void setCollectionEnabled(MidiApplication application, boolean enabled);
}
