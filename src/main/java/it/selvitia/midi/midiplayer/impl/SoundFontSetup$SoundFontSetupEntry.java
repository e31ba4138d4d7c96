/*
 * Describes one entry of the application's soundfont list: its position index, an optional name
 * and an optional list of soundfont configurations. The constructor normalizes input so that an
 * empty name or empty list is stored as null and a non-empty list becomes an unmodifiable copy.
 * That normalization lets isEmpty, equals and hashCode treat empty and absent values the same.
 * toString pairs a fixed list of field names with the field values.
 */
package it.selvitia.midi.midiplayer.impl;

import java.util.Collections;
import java.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.TextHelper;

/**
 * Information about a soundfont file.
 */
public final class SoundFontSetup$SoundFontSetupEntry extends TextHelper implements Serializable {
    /**
     * Index in the application soundfont list.
     */
    private final int index;

    /**
     * Entry name; null if empty.
     */
    private final String name;

    /**
     * List of soundfonts composing this soundfont entry; null if empty.
     */
    private final List<SoundFontConfiguration> soundFontConfigurationList;

    /**
     * Internal constructor.
     */
    public SoundFontSetup$SoundFontSetupEntry(int index, String name, List<SoundFontConfiguration> soundFontConfigurationList) {
        super(0);
        this.index = index;
        // An empty name becomes null, so entries built with "" and with null compare equal.
        this.name = name == null || name.isEmpty() ? null : name;
        // unmodifiable copy that rejects null elements
        List<SoundFontConfiguration> copy = null;
        if (soundFontConfigurationList != null && !soundFontConfigurationList.isEmpty()) {
            ArrayList<SoundFontConfiguration> list = new ArrayList<>(soundFontConfigurationList.size());
            for (SoundFontConfiguration configuration : soundFontConfigurationList) {
                // A null element makes the constructor throw NullPointerException before any entry
                // is built.
                Objects.requireNonNull(configuration);
                list.add(configuration);
            }
            // Later changes to the caller's list don't reach this entry, and callers of
            // getSoundFontConfigurationList can't modify it.
            copy = Collections.unmodifiableList(list);
        }
        this.soundFontConfigurationList = copy;
    }

    public static int indexOf(SoundFontSetup$SoundFontSetupEntry entry) {
        return entry.index;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Index is ignored: an entry with any index but no name and no configurations counts as empty.
     */
    public final boolean isEmpty() {
        return (name == null || name.isEmpty()) &&
                (soundFontConfigurationList==null || soundFontConfigurationList.isEmpty());
    }

    /**
     * Returns the entry name; null if not set.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns List of soundfonts composing this soundfont entry; null if not set.
     */
    public final List<SoundFontConfiguration> getSoundFontConfigurationList() {
        return soundFontConfigurationList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SoundFontSetup$SoundFontSetupEntry))
            return false;
        SoundFontSetup$SoundFontSetupEntry that = (SoundFontSetup$SoundFontSetupEntry) o;
        return index == that.index && Objects.equals(name, that.name) && Objects.equals(soundFontConfigurationList, that.soundFontConfigurationList);
    }

    @Override
    public final int hashCode() {
        // Same fields as equals, with null hashing to 0; for index 2, no name and no list the
        // result is (2*31+0)*31+0 = 1922.
        return (index * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(soundFontConfigurationList);
    }

    @Override
    public final String toString() {
        Object[] values = {index, name, soundFontConfigurationList};
        // Names are matched to values by position, so a new field must be added to both arrays in
        // the same order.
        String[] names = "index;name;soundFontConfigurationList".split(";");
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(SoundFontSetup$SoundFontSetupEntry.class, builder, "[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1)
                builder.append(", ");
        }
        return builder.append("]").toString();
    }
}
