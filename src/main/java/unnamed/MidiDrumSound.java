/*
 * Pairs a MIDI key number, stored as a byte, with a display name and gives them value semantics.
 * Two instances are equal only when both key and name match, and null names count as matching each
 * other. STANDARD_DRUMS lists 61 sounds for keys 27 to 87 in ascending order with no gaps, so the
 * entry for key k sits at index k - 27. For example, key 36 is at index 9, "Bass Drum 1". Class
 * initialization fills that table first and then runs the static block below it, because static
 * initializers run in textual order.
 */
package unnamed;

import java.util.Objects;

public final class MidiDrumSound {

    // General MIDI percussion map, keys 27 to 87
    public static final MidiDrumSound[] STANDARD_DRUMS = {new MidiDrumSound(27, "High Q"), new MidiDrumSound(28, "Slap"),
            new MidiDrumSound(29, "Scratch Push"), new MidiDrumSound(30, "Scratch Pull"), new MidiDrumSound(31, "Sticks"),
            new MidiDrumSound(32, "Square Click"), new MidiDrumSound(33, "Metronome Click"),
            new MidiDrumSound(34, "Metronome Bell"), new MidiDrumSound(35, "Acoustic Bass Drum"),
            new MidiDrumSound(36, "Bass Drum 1"), new MidiDrumSound(37, "Side Stick"),
            new MidiDrumSound(38, "Acoustic Snare"), new MidiDrumSound(39, "Hand Clap"),
            new MidiDrumSound(40, "Electric Snare"), new MidiDrumSound(41, "Low Floor Tom"),
            new MidiDrumSound(42, "Closed Hi-hat"), new MidiDrumSound(43, "High Floor Tom"),
            new MidiDrumSound(44, "Pedal Hi-hat"), new MidiDrumSound(45, "Low Tom"), new MidiDrumSound(46, "Open Hi-hat"),
            new MidiDrumSound(47, "Low-Mid Tom"), new MidiDrumSound(48, "High Mid Tom"),
            new MidiDrumSound(49, "Crash Cymbal 1"), new MidiDrumSound(50, "High Tom"),
            new MidiDrumSound(51, "Ride Cymbal 1"), new MidiDrumSound(52, "Chinese Cymbal"),
            new MidiDrumSound(53, "Ride Bell"), new MidiDrumSound(54, "Tambourine"),
            new MidiDrumSound(55, "Splash Cymbal"), new MidiDrumSound(56, "Cowbell"),
            new MidiDrumSound(57, "Crash Cymbal 2"), new MidiDrumSound(58, "Vibra-slap"),
            new MidiDrumSound(59, "Ride Cymbal 2"), new MidiDrumSound(60, "High Bongo"),
            new MidiDrumSound(61, "Low Bongo"), new MidiDrumSound(62, "Mute Hi Conga"),
            new MidiDrumSound(63, "Open Hi Conga"), new MidiDrumSound(64, "Low Conga"),
            new MidiDrumSound(65, "High Timbale"), new MidiDrumSound(66, "Low Timbale"),
            new MidiDrumSound(67, "High Agogo"), new MidiDrumSound(68, "Low Agogo"), new MidiDrumSound(69, "Cabasa"),
            new MidiDrumSound(70, "Maracas"), new MidiDrumSound(71, "Short Whistle"),
            new MidiDrumSound(72, "Long Whistle"), new MidiDrumSound(73, "Short Guiro"),
            new MidiDrumSound(74, "Long Guiro"), new MidiDrumSound(75, "Claves"), new MidiDrumSound(76, "Hi Wood Block"),
            new MidiDrumSound(77, "Low Wood Block"), new MidiDrumSound(78, "Mute Cuica"),
            new MidiDrumSound(79, "Open Cuica"), new MidiDrumSound(80, "Mute Triangle"),
            new MidiDrumSound(81, "Open Triangle"), new MidiDrumSound(82, "Shaker"),
            new MidiDrumSound(83, "Jingle Bell"), new MidiDrumSound(84, "Bell Tree"), new MidiDrumSound(85, "Castanets"),
            new MidiDrumSound(86, "Mute Surdo"), new MidiDrumSound(87, "Open Surdo")};

    /**
     * One signed byte. Every key built in this class, 27 to 88, fits unchanged.
     */
    public final byte key;
    /**
     * Can be null. Every run in the static block passes null for most keys.
     */
    public final String name;

    public MidiDrumSound(int i, String str) {
        // The narrowing cast keeps the low 8 bits, so 88 stays 88, while a value such as 200 would
        // become -56.
        this.key = (byte) i;
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this is an exact class check, a null argument or any other type gives false
        // before the cast is reached.
        if (obj == null || MidiDrumSound.class != obj.getClass()) {
            return false;
        }
        MidiDrumSound midiDrumSound = (MidiDrumSound) obj;
        // Objects.equals treats two nulls as equal, so (27, null) equals another (27, null). Equal
        // names with different keys do not match: (38, "Concert SD") and (40, "Concert SD") are
        // unequal.
        return this.key == midiDrumSound.key && Objects.equals(this.name, midiDrumSound.name);
    }

    public final int hashCode() {
        // Objects.hash seeds with 1, then multiplies by 31 and adds each element's hash. For (27,
        // null) that is 31 * (31 + 27) + 0 = 1798. Equal objects get equal hashes because both
        // methods use the same two fields.
        return Objects.hash(Byte.valueOf(this.key), this.name);
    }

    public final String toString() {
        // Gives, for example, MidiDrumSound{key=27, name='High Q'}. A null name prints as
        // name='null'.
        return "MidiDrumSound{key=" + this.key + ", name='" + this.name + '\'' + '}';
    }

    // Drum kit variants (room, power, electric, analog, jazz, brush, orchestra, SFX); built but not kept
    static {
        // The first of seven runs, each building keys 27 to 87 once, in ascending order: 61
        // constructions per run. This run names only keys 41, 43, 45, 47, 48 and 50.
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, null);
        new MidiDrumSound(36, null);
        new MidiDrumSound(37, null);
        new MidiDrumSound(38, null);
        new MidiDrumSound(39, null);
        new MidiDrumSound(40, null);
        new MidiDrumSound(41, "Room Low Tom 2");
        new MidiDrumSound(42, null);
        new MidiDrumSound(43, "Room Low Tom 1");
        new MidiDrumSound(44, null);
        new MidiDrumSound(45, "Room Mid Tom 2");
        new MidiDrumSound(46, null);
        new MidiDrumSound(47, "Room Mid Tom 1");
        new MidiDrumSound(48, "Room Hi Tom 2");
        new MidiDrumSound(49, null);
        new MidiDrumSound(50, "Room Hi Tom 1");
        new MidiDrumSound(51, null);
        new MidiDrumSound(52, null);
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Second run, same 27 to 87 span. Here keys 36, 38, 41, 43, 45, 47, 48 and 50 get names.
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, null);
        // Its null-named neighbours, such as (35, null), equal the objects built for the same key
        // in the other runs, because the key and the null name both match.
        new MidiDrumSound(36, "Power Kick Drum");
        new MidiDrumSound(37, null);
        new MidiDrumSound(38, "Power Snare Drum");
        new MidiDrumSound(39, null);
        new MidiDrumSound(40, null);
        new MidiDrumSound(41, "Power Low Tom 2");
        new MidiDrumSound(42, null);
        new MidiDrumSound(43, "Power Low Tom 1");
        new MidiDrumSound(44, null);
        new MidiDrumSound(45, "Power Mid Tom 2");
        new MidiDrumSound(46, null);
        new MidiDrumSound(47, "Power Mid Tom 1");
        new MidiDrumSound(48, "Power Hi Tom 2");
        new MidiDrumSound(49, null);
        new MidiDrumSound(50, "Power Hi Tom 1");
        new MidiDrumSound(51, null);
        new MidiDrumSound(52, null);
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Third run. It names ten keys: 36, 38, 40, 41, 43, 45, 47, 48, 50 and 52.
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, null);
        new MidiDrumSound(36, "Electric Bass Drum");
        new MidiDrumSound(37, null);
        new MidiDrumSound(38, "Electric Snare 1");
        new MidiDrumSound(39, null);
        new MidiDrumSound(40, "Electric Snare 2");
        new MidiDrumSound(41, "Electric Low Tom 2");
        new MidiDrumSound(42, null);
        new MidiDrumSound(43, "Electric Low Tom 1");
        new MidiDrumSound(44, null);
        new MidiDrumSound(45, "Electric Mid Tom 2");
        new MidiDrumSound(46, null);
        new MidiDrumSound(47, "Electric Mid Tom 1");
        new MidiDrumSound(48, "Electric Hi Tom 2");
        new MidiDrumSound(49, null);
        new MidiDrumSound(50, "Electric Hi Tom 1");
        new MidiDrumSound(51, null);
        // Key 52 is the only name in this run beyond key 50.
        new MidiDrumSound(52, "Reverse Cymbal");
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Fourth run, with the most names among the seven. Nineteen keys are named, from 36 to 50
        // except 39 and 40, plus 56, 62, 63, 64, 70 and 75.
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, null);
        new MidiDrumSound(36, "Analog Bass Drum");
        new MidiDrumSound(37, "Analog Rim Shot");
        new MidiDrumSound(38, "Analog Snare 1");
        new MidiDrumSound(39, null);
        new MidiDrumSound(40, null);
        new MidiDrumSound(41, "Analog Low Tom 2");
        // Keys 42 and 44 carry two different names, so (42, "Analog CHH 1") and (44, "Analog CHH
        // 2") are unequal on both fields.
        new MidiDrumSound(42, "Analog CHH 1");
        new MidiDrumSound(43, "Analog Low Tom 1");
        new MidiDrumSound(44, "Analog CHH 2");
        new MidiDrumSound(45, "Analog Mid Tom 2");
        new MidiDrumSound(46, "Analog OHH");
        new MidiDrumSound(47, "Analog Mid Tom 1");
        new MidiDrumSound(48, "Analog Hi Tom 2");
        new MidiDrumSound(49, "Analog Cymbal");
        new MidiDrumSound(50, "Analog Hi Tom 1");
        new MidiDrumSound(51, null);
        new MidiDrumSound(52, null);
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, "Analog Cowbell");
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, "Analog High Conga");
        new MidiDrumSound(63, "Analog Mid Conga");
        new MidiDrumSound(64, "Analog Low Conga");
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, "Analog Maracas");
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, "Analog Claves");
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Fifth run. Only keys 35 and 36 are named.
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, "Jazz Kick 2");
        new MidiDrumSound(36, "Jazz Kick 1");
        new MidiDrumSound(37, null);
        new MidiDrumSound(38, null);
        new MidiDrumSound(39, null);
        new MidiDrumSound(40, null);
        new MidiDrumSound(41, null);
        new MidiDrumSound(42, null);
        new MidiDrumSound(43, null);
        new MidiDrumSound(44, null);
        new MidiDrumSound(45, null);
        new MidiDrumSound(46, null);
        new MidiDrumSound(47, null);
        new MidiDrumSound(48, null);
        new MidiDrumSound(49, null);
        new MidiDrumSound(50, null);
        new MidiDrumSound(51, null);
        new MidiDrumSound(52, null);
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        new MidiDrumSound(27, null);
        new MidiDrumSound(28, null);
        new MidiDrumSound(29, null);
        new MidiDrumSound(30, null);
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, "Jazz Kick 2");
        new MidiDrumSound(36, "Jazz Kick 1");
        new MidiDrumSound(37, null);
        // Keys 38 to 40 are named here, and nowhere else in the first six runs.
        new MidiDrumSound(38, "Brush Tap");
        new MidiDrumSound(39, "Brush Slap");
        new MidiDrumSound(40, "Brush Swirl");
        new MidiDrumSound(41, null);
        new MidiDrumSound(42, null);
        new MidiDrumSound(43, null);
        new MidiDrumSound(44, null);
        new MidiDrumSound(45, null);
        new MidiDrumSound(46, null);
        new MidiDrumSound(47, null);
        new MidiDrumSound(48, null);
        new MidiDrumSound(49, null);
        new MidiDrumSound(50, null);
        new MidiDrumSound(51, null);
        new MidiDrumSound(52, null);
        new MidiDrumSound(53, null);
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, null);
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, null);
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Seventh run. It is the only run whose names start at key 27, and it names 24 keys in
        // all.
        new MidiDrumSound(27, "Closed Hi-hat 2");
        // Same name as key 44 in STANDARD_DRUMS but a different key, so the two are not equal.
        new MidiDrumSound(28, "Pedal Hi-hat");
        new MidiDrumSound(29, "Open Hi-hat 2");
        new MidiDrumSound(30, "Ride Cymbal 1");
        new MidiDrumSound(31, null);
        new MidiDrumSound(32, null);
        new MidiDrumSound(33, null);
        new MidiDrumSound(34, null);
        new MidiDrumSound(35, "Concert BD 2");
        new MidiDrumSound(36, "Concert BD 1");
        new MidiDrumSound(37, null);
        new MidiDrumSound(38, "Concert SD");
        new MidiDrumSound(39, "Castanets");
        // Repeats the name given to key 38 two lines up. Equality still separates them by key.
        new MidiDrumSound(40, "Concert SD");
        // Keys 41 to 53 form an unbroken named block of thirteen, the longest in the seven runs.
        new MidiDrumSound(41, "Timpani F");
        new MidiDrumSound(42, "Timpani F#");
        new MidiDrumSound(43, "Timpani G");
        new MidiDrumSound(44, "Timpani G#");
        new MidiDrumSound(45, "Timpani A");
        new MidiDrumSound(46, "Timpani A#");
        new MidiDrumSound(47, "Timpani B");
        new MidiDrumSound(48, "Timpani c");
        new MidiDrumSound(49, "Timpani c#");
        new MidiDrumSound(50, "Timpani d");
        new MidiDrumSound(51, "Timpani d#");
        new MidiDrumSound(52, "Timpani e");
        new MidiDrumSound(53, "Timpani f");
        new MidiDrumSound(54, null);
        new MidiDrumSound(55, null);
        new MidiDrumSound(56, null);
        new MidiDrumSound(57, "Concert Cymbal 2");
        new MidiDrumSound(58, null);
        new MidiDrumSound(59, "Concert Cymbal 1");
        new MidiDrumSound(60, null);
        new MidiDrumSound(61, null);
        new MidiDrumSound(62, null);
        new MidiDrumSound(63, null);
        new MidiDrumSound(64, null);
        new MidiDrumSound(65, null);
        new MidiDrumSound(66, null);
        new MidiDrumSound(67, null);
        new MidiDrumSound(68, null);
        new MidiDrumSound(69, null);
        new MidiDrumSound(70, null);
        new MidiDrumSound(71, null);
        new MidiDrumSound(72, null);
        new MidiDrumSound(73, null);
        new MidiDrumSound(74, null);
        new MidiDrumSound(75, null);
        new MidiDrumSound(76, null);
        new MidiDrumSound(77, null);
        new MidiDrumSound(78, null);
        new MidiDrumSound(79, null);
        new MidiDrumSound(80, null);
        new MidiDrumSound(81, null);
        new MidiDrumSound(82, null);
        new MidiDrumSound(83, null);
        new MidiDrumSound(84, null);
        new MidiDrumSound(85, null);
        new MidiDrumSound(86, null);
        new MidiDrumSound(87, null);
        // Key 88 is the only key here outside the 27 to 87 span of STANDARD_DRUMS. It still fits
        // in the byte field unchanged.
        new MidiDrumSound(88, "Applause");
        // A final run of keys 39 to 84, every one named. Its first eight names are those of
        // STANDARD_DRUMS keys 27 to 34, each moved up by 12: "High Q" is at 27 there and at 39
        // here.
        new MidiDrumSound(39, "High Q");
        new MidiDrumSound(40, "Slap");
        new MidiDrumSound(41, "Scratch Push");
        new MidiDrumSound(42, "Scratch Pull");
        new MidiDrumSound(43, "Sticks");
        new MidiDrumSound(44, "Square Click");
        new MidiDrumSound(45, "Metronome Click");
        new MidiDrumSound(46, "Metronome Bell");
        new MidiDrumSound(47, "Guitar Fret Noise");
        new MidiDrumSound(48, "Guitar Cutting Noise Up");
        new MidiDrumSound(49, "Guitar Cutting Noise Down");
        new MidiDrumSound(50, "String Slap of Double Bass");
        new MidiDrumSound(51, "Fl.Key Click");
        new MidiDrumSound(52, "Laughing");
        new MidiDrumSound(53, "Scream");
        new MidiDrumSound(54, "Punch");
        new MidiDrumSound(55, "Heart Beat");
        new MidiDrumSound(56, "Footsteps 1");
        new MidiDrumSound(57, "Footsteps 2");
        // Second "Applause" in this block, at key 58 instead of 88. The two differ by key and so
        // are unequal.
        new MidiDrumSound(58, "Applause");
        new MidiDrumSound(59, "Door Creaking");
        new MidiDrumSound(60, "Door");
        new MidiDrumSound(61, "Scratch");
        new MidiDrumSound(62, "Wind Chimes");
        new MidiDrumSound(63, "Car-Engine");
        new MidiDrumSound(64, "Car-Stop");
        new MidiDrumSound(65, "Car-Pass");
        new MidiDrumSound(66, "Car-Crash");
        new MidiDrumSound(67, "Siren");
        new MidiDrumSound(68, "Train");
        new MidiDrumSound(69, "Jetplane");
        new MidiDrumSound(70, "Helicopter");
        new MidiDrumSound(71, "Starship");
        new MidiDrumSound(72, "Gun Shot");
        new MidiDrumSound(73, "Machine Gun");
        new MidiDrumSound(74, "Lasergun");
        new MidiDrumSound(75, "Explosion");
        new MidiDrumSound(76, "Dog");
        new MidiDrumSound(77, "Horse-Gallop");
        new MidiDrumSound(78, "Birds");
        new MidiDrumSound(79, "Rain");
        new MidiDrumSound(80, "Thunder");
        new MidiDrumSound(81, "Wind");
        new MidiDrumSound(82, "Seashore");
        new MidiDrumSound(83, "Stream");
        // The last construction. This run ends at key 84 rather than 87.
        new MidiDrumSound(84, "Bubble");
    }
}
