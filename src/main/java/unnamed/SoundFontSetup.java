/*
 * Keeps a list of sound font entries and builds it in one of two ways: as a deep copy of another
 * setup, or as an eight-slot table filled from a raw list. The list is a raw ArrayList, so every
 * read casts back to SoundFontSetup$SoundFontSetupEntry. equals and hashCode both defer to the
 * list, so two setups match when their entries match pairwise in order.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class SoundFontSetup {
    public final ArrayList
            soundFontSetupEntries = new ArrayList<>();

    /**
     * Builds fresh entries with the same index and name and copies each SoundFontConfiguration
     * through its copy constructor, so changing the copy's configurations leaves the source's
     * untouched; the copy has as many entries as the source.
     */
    public SoundFontSetup(SoundFontSetup other) {
        ArrayList
                otherEntries =
                other.soundFontSetupEntries;
        int size = otherEntries.size();
        for (int i = 0; i < size; i++) {
            SoundFontSetup$SoundFontSetupEntry
                    entry =
                    (SoundFontSetup$SoundFontSetupEntry) otherEntries
                            .get(i);
            ArrayList<SoundFontConfiguration>
                    configurationList = null;
            // A null configuration list stays null in the copy rather than becoming empty.
            if (entry.getSoundFontConfigurationList() != null) {
                configurationList = new ArrayList<>(
                        entry.getSoundFontConfigurationList().size());

                for (SoundFontConfiguration
                        configuration : (List<SoundFontConfiguration>) entry.getSoundFontConfigurationList()) {
                    configurationList.add(new SoundFontConfiguration(
                            configuration));
                }
            }

            soundFontSetupEntries.add(
                    new SoundFontSetup$SoundFontSetupEntry(
                            entry.getIndex(),
                            entry.getName(), configurationList));
        }
    }

    /**
     * Always yields exactly eight entries. Slots 0 to 7 start as placeholders with a null name and
     * null configurations, and each listed entry then replaces the slot that indexOf reports for
     * it, if that index is 0 to 7. Out-of-range entries are dropped, a later entry with the same
     * index overwrites an earlier one, and a null list keeps every placeholder.
     */
    public SoundFontSetup(ArrayList
                                  other) {
        // fill array with empty entries
        for (int i = 0; i < 8; i++) {
            soundFontSetupEntries.add(new
                    SoundFontSetup$SoundFontSetupEntry(
                    i,
                    null,
                    null));
        }

        if (other != null) {
            int size = other.size();
            for (int i = 0; i < size; i++) {
                SoundFontSetup$SoundFontSetupEntry
                        entry =
                        (SoundFontSetup$SoundFontSetupEntry) other.get(i);
                if (SoundFontSetup$SoundFontSetupEntry.indexOf(entry) >=
                        0 && SoundFontSetup$SoundFontSetupEntry.indexOf(entry) < 8) {
                    soundFontSetupEntries.set(
                            SoundFontSetup$SoundFontSetupEntry.indexOf(entry), entry);
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when pos falls outside the list, which after the eight-slot
     * constructor means outside 0 to 7.
     */
    public SoundFontSetup$SoundFontSetupEntry getEntry(int pos) {
        return (SoundFontSetup$SoundFontSetupEntry)
                soundFontSetupEntries.get(pos);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SoundFontSetup) {
            SoundFontSetup that =
                    (SoundFontSetup) o;
            return Objects.equals(
                    soundFontSetupEntries,
                    that.soundFontSetupEntries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(
                soundFontSetupEntries);
    }

    @Override
    public String toString() {
        return
                "SoundFontSetup{" +
                        "soundFontSetupEntries=" +
                        soundFontSetupEntries + '}';
    }
}
