package unnamed;

import android.util.Log;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.play.SoundFontPreset;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SoundFont loaded in BASSMIDI: its font handle, its name and its presets by bank and number.
 * A released group keeps its handle until no stream uses it: {@link #releaseUnused()} frees the
 * handles of released groups once the streams have set their new fonts.
 */
public final class PresetGroup {

    /**
     * Program of the instrument a preset mapping gets when nothing else is known.
     */
    public static final MidiProgram DEFAULT_PROGRAM = new SoundFontPreset(0, 0).getProgram(MidiMode.DEFAULT);

    /**
     * Groups released but whose font handle is not freed yet.
     */
    private static final ArrayList<PresetGroup> pendingRelease = new ArrayList<>();

    /**
     * BASSMIDI font handle.
     */
    public final int fontHandle;

    /**
     * What the font was loaded from (its configuration uri), or null for a font embedded in a
     * file.
     */
    public final Object soundFont;

    /**
     * Name stored in the SoundFont, or null.
     */
    public final String name;

    /**
     * Presets of the font, in file order.
     */
    public final LinkedHashMap<SoundFontPreset, SoundFontPresetHolder> presets = new LinkedHashMap<>();

    public boolean released;

    /**
     * What the file tells of the font: its name, its number of presets and the size of its sample
     * data (samsize, 0 when it holds no samples).
     */
    public final BASSMIDI.BASS_MIDI_FONTINFO info = new BASSMIDI.BASS_MIDI_FONTINFO();

    /**
     * A font embedded in a MIDI file: its presets are not listed.
     */
    public PresetGroup(int fontHandle) {
        this(fontHandle, null, null);
    }

    public PresetGroup(int fontHandle, Object soundFont, String name) {
        this.fontHandle = fontHandle;
        this.soundFont = soundFont;
        this.name = name;
        this.info.name = name;
    }

    /**
     * Sets the volume of the font, in percent (100 plays its samples as recorded).
     */
    public final void setVolume(int percent) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_FontSetVolume() called with: handle = [" + fontHandle + "], volume = [" + percent / 100f + "]");
        boolean ok = BASSMIDI.BASS_MIDI_FontSetVolume(fontHandle, percent / 100f);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_MIDI_FontSetVolume() returned: ", "XBASSMIDI", ok);
    }

    /**
     * Reads the name and the preset headers of a SoundFont 2 file, and makes the group of the
     * given font handle.
     */
    public static PresetGroup read(InputStream in, int fontHandle, Object soundFont) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] id = new byte[4];
        data.readFully(id);
        readLE32(data);
        byte[] form = new byte[4];
        data.readFully(form);
        if (!"RIFF".equals(new String(id, StandardCharsets.ISO_8859_1)) || !"sfbk".equalsIgnoreCase(new String(form, StandardCharsets.ISO_8859_1)))
            throw new IOException("Not a SoundFont 2 file");

        String name = null;
        long sampleSize = 0;
        ArrayList<Object[]> headers = new ArrayList<>();
        try {
            while (true) {
                data.readFully(id);
                long size = readLE32(data) & 0xffffffffL;
                String chunk = new String(id, StandardCharsets.ISO_8859_1);
                if (!"LIST".equals(chunk)) {
                    skipFully(data, size + (size & 1));
                    continue;
                }
                data.readFully(form);
                String list = new String(form, StandardCharsets.ISO_8859_1);
                long remaining = size - 4;
                if (!"INFO".equals(list) && !"pdta".equals(list)) {
                    // The sample list holds the smpl chunk (8 bytes of header, then the samples).
                    if ("sdta".equals(list))
                        sampleSize = Math.max(0, remaining - 8);
                    skipFully(data, remaining + (remaining & 1));
                    continue;
                }
                while (remaining >= 8) {
                    data.readFully(id);
                    long subSize = readLE32(data) & 0xffffffffL;
                    long padded = subSize + (subSize & 1);
                    remaining -= 8 + padded;
                    String sub = new String(id, StandardCharsets.ISO_8859_1);
                    if ("INAM".equals(sub)) {
                        byte[] text = new byte[(int) subSize];
                        data.readFully(text);
                        skipFully(data, padded - subSize);
                        name = cString(text, 0, text.length);
                    } else if ("phdr".equals(sub)) {
                        // 38 bytes per header; the last one (EOP) only closes the list.
                        int count = (int) (subSize / 38);
                        byte[] record = new byte[38];
                        for (int i = 0; i < count; i++) {
                            data.readFully(record);
                            if (i < count - 1) {
                                int preset = (record[20] & 0xff) | ((record[21] & 0xff) << 8);
                                int bank = (record[22] & 0xff) | ((record[23] & 0xff) << 8);
                                headers.add(new Object[] {bank, preset, cString(record, 0, 20)});
                            }
                        }
                        skipFully(data, padded - count * 38L);
                    } else
                        skipFully(data, padded);
                }
                if ("pdta".equals(list))
                    break;
            }
        } catch (EOFException e) {
            if (headers.isEmpty())
                throw e;
        }

        PresetGroup group = new PresetGroup(fontHandle, soundFont, name);
        group.info.samsize = (int) Math.min(sampleSize, Integer.MAX_VALUE);
        group.info.presets = headers.size();
        for (Object[] header : headers) {
            SoundFontPresetHolder holder = new SoundFontPresetHolder(group, (short) (int) (Integer) header[0], (short) (int) (Integer) header[1], (String) header[2]);
            if (!group.presets.containsKey(holder.preset))
                group.presets.put(holder.preset, holder);
        }
        return group;
    }

    private static int readLE32(DataInputStream data) throws IOException {
        int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte(), b2 = data.readUnsignedByte(), b3 = data.readUnsignedByte();
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    private static void skipFully(DataInputStream data, long count) throws IOException {
        while (count > 0) {
            int skipped = data.skipBytes((int) Math.min(count, Integer.MAX_VALUE));
            if (skipped <= 0) {
                data.readByte();
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static String cString(byte[] bytes, int offset, int length) {
        int end = offset;
        while (end < offset + length && bytes[end] != 0)
            end++;
        return new String(bytes, offset, end - offset, StandardCharsets.ISO_8859_1).trim();
    }

    public final String getName() {
        return name;
    }

    /**
     * Name shown to the user: the stored name, else what the font was loaded from.
     */
    public final String getTitle() {
        if (name != null && !name.isEmpty())
            return name;
        return soundFont != null ? soundFont.toString() : "SoundFont";
    }

    /**
     * The patch each preset answers to in the given mode.
     */
    public final Map<SoundFontPreset, MidiPatch> getPatches(MidiMode mode) {
        LinkedHashMap<SoundFontPreset, MidiPatch> patches = new LinkedHashMap<>();
        for (SoundFontPreset preset : presets.keySet())
            patches.put(preset, preset.getPatch(mode));
        return patches;
    }

    /**
     * Marks the group as no longer needed; its font is freed by the next {@link #releaseUnused()}.
     */
    public final void release() {
        synchronized (pendingRelease) {
            if (released)
                return;
            released = true;
            pendingRelease.add(this);
        }
    }

    /**
     * Frees the fonts of released groups. Streams call it after setting their fonts, so a font
     * is never freed while a stream still lists it.
     */
    public static void releaseUnused() {
        ArrayList<PresetGroup> groups;
        synchronized (pendingRelease) {
            groups = new ArrayList<>(pendingRelease);
            pendingRelease.clear();
        }
        for (PresetGroup group : groups) {
            if (DebugFlags.enabled)
                Log.d("PresetGroup", "Freeing SoundFont " + group);
            BASSMIDI.BASS_MIDI_FontFree(group.fontHandle);
        }
    }

    @Override
    public String toString() {
        return "PresetGroup{font=" + fontHandle + ", name=" + name + ", presets=" + presets.size() + "}";
    }
}
