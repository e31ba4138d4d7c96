/*
 * Holds one soundfont setting: the soundfont Uri, a volume amplification, a list of preset
 * remappings and three synth flags. PresetMapping pairs a source preset with its destination in
 * the soundfont and gets value equality from both fields. The outer equals and hashCode compare
 * every setting including the mapping list, so two configurations with equal mappings and flags
 * are equal. Java serialization writes the non-transient fields by default and then the Uri as its
 * string form, which readObject parses back in the same order.
 */
package it.selvitia.midi.midiplayer.impl;

import android.net.Uri;

import it.selvitia.midi.play.SoundFontPreset;

import java.util.Objects;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Soundfont configuration setting.
 */
public class SoundFontConfiguration implements Serializable {

    /**
     * Single preset mapping.
     */
    public static class PresetMapping implements Serializable {
        /**
         * Original preset.
         */
        public final SoundFontPreset source;

        /**
         * Destination in the soundfont file.
         */
        public final SoundFontPreset destination;

        /**
         * Both presets are stored as given, so either may be null; equals and hashCode below
         * tolerate null through Objects.
         */
        public PresetMapping(SoundFontPreset source, SoundFontPreset destination) {
            this.source = source;
            this.destination = destination;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o)
                return true;
            // Exact class match rather than instanceof, so a subclass instance never equals a
            // PresetMapping.
            if (o == null || getClass() != o.getClass())
                return false;
            PresetMapping that = (PresetMapping) o;
            return Objects.equals(source, that.source) &&  Objects.equals(destination, that.destination);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(source, destination);
        }

        @Override
        public final String toString() {
            return "PresetMapping{" +
                    "source=" + source +
                    ", destination=" + destination +
                    '}';
        }
    }

    /**
     * Soundfont.
     * Uri is not serializable, so it is written as a string.
     */
    public transient Uri uri;

    /**
     * Volume amplification.
     */
    public int volume;

    /**
     * Preset List.
     */
    public List<PresetMapping> presetMappings;

    /**
     * Emulate SoundBlaster synthesizer.
     */
    public boolean sbEmulation;

    /**
     * Disable soundfont FX.
     */
    public boolean noFx;

    /**
     * Alternative stereo synth position.
     */
    public boolean alternativeStereo;

    /**
     * Copy constructor.
     */
    public SoundFontConfiguration(SoundFontConfiguration source) {
        // The Uri and the PresetMapping objects are shared with the source; only the list itself
        // is new, so adding or removing mappings in the copy leaves the source list unchanged.
        uri = source.uri;
        volume = source.volume;
        // a clone of the preset list is enough
        presetMappings = source.presetMappings == null ? null : new ArrayList<>(source.presetMappings);
        sbEmulation = source.sbEmulation;
        noFx = source.noFx;
        alternativeStereo = source.alternativeStereo;
    }

    public SoundFontConfiguration(Uri uri, int volume, List<PresetMapping> presetMappings, boolean sbEmulation, boolean noFx, boolean alternativeStereo) {
        this.uri = uri;
        this.volume = volume;
        this.presetMappings = presetMappings;
        this.sbEmulation = sbEmulation;
        this.noFx = noFx;
        this.alternativeStereo = alternativeStereo;
    }

    /**
     * Custom writeObject() serialization.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Default fields go first, then the Uri string; readObject must read in that same order,
        // and uri must be non-null here since toString is called on it.
        oos.defaultWriteObject();
        oos.writeObject(uri.toString());
    }

    /**
     * Custom readObject() serialization.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        // Restores the transient uri from the string written after the default fields.
        uri = Uri.parse((String) ois.readObject());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SoundFontConfiguration that = (SoundFontConfiguration) o;
        // The list comparison is element by element in order using PresetMapping.equals, so the
        // same mappings in another order make configurations unequal.
        return volume == that.volume && sbEmulation == that.sbEmulation && noFx == that.noFx && alternativeStereo == that.alternativeStereo && Objects.equals(uri, that.uri) && Objects.equals(presetMappings, that.presetMappings);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields equals compares, keeping equal configurations at equal hash
        // codes.
        return Objects.hash(uri, volume, presetMappings, sbEmulation, noFx, alternativeStereo);
    }

    @Override
    public final String toString() {
        return "SoundFontConfiguration{" +
                "uri=" + uri +
                ", volume=" + volume +
                ", presets=" + presetMappings +
                ", sbEmulation=" + sbEmulation +
                ", noFx=" + noFx +
                ", alternativeStereo=" + alternativeStereo +
                '}';
    }

}
