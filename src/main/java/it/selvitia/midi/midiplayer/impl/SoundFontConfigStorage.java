/*
 * Stores a set of numbered sound font setups as an XML file named "configuration" in a "soundfont"
 * directory and loads them back. The constructor resolves the directory, creates it if needed and
 * fixes the file path that both readConfiguration and writeConfiguration then use.
 * writeConfiguration builds a "clef" document with an "info" element (version 4 and a timestamp)
 * and one "soundfonts" element per non-empty entry, each holding "soundfont" elements with their
 * attributes and an optional "presets" block. readConfiguration parses the same layout for
 * versions 2 to 4, expanding preset lists and ranges into PresetMapping objects. writePreset packs
 * the preset numbers of one bank into the comma and range text that readConfiguration's spreset
 * parsing accepts.
 */
package it.selvitia.midi.midiplayer.impl;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration.PresetMapping;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.midi.play.SoundFontPreset;
import it.selvitia.util.file.FileUtils$DirPreference;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.DebugFlags;
import unnamed.FileNameUtils;
import unnamed.TypedFactory;
import unnamed.LinkedHashMapFactory;
import unnamed.MappingFilter;
import unnamed.MidiStorage;
import unnamed.PresetGroupWriter;
import unnamed.PresetMapper;
import unnamed.PresetMappingWriter;
import unnamed.SoundFontSetup;
import unnamed.TextHelper;

/**
 * Holds no state beyond the file location, so reads and writes always go to the path chosen at
 * construction.
 */
public final class SoundFontConfigStorage {

    /**
     * Always the file "configuration" inside the "soundfont" directory; it may not exist yet,
     * which readConfiguration treats as "no saved setup".
     */
    public final File configFile;

    public SoundFontConfigStorage(Context context) {
        // Reads a static of MidiStorage, so that class is initialized first
        final List<?> storageEntries = MidiStorage.assetNames;
        // Resolves the directory with an external-storage preference; the result is only checked
        // below, after the file path is derived from it.
        final File path = FileNameUtils.getDirectory(context, "soundfont", FileUtils$DirPreference.EXTERNAL);
        if (DebugFlags.enabled)
            Log.d("MidiStorage", "SoundFont configuration path: " + path);
        this.configFile = new File(path, "configuration");
        // isDirectory is tested first so mkdirs only runs when the directory is missing; mkdirs
        // returns false when it cannot create it.
        if (path.isDirectory() || path.mkdirs())
            return;
        // Reached only when the directory is absent and cannot be created, so construction never
        // completes with an unusable path.
        TypedFactory.throwIoException(TextHelper.concat(path, "Unable to create path: "));
        throw null;
    }

    /**
     * Appends one "preset" element under soundFont for a single source bank and lists that bank's
     * presets in compact form. bank must not be null, because the comparison with 0 unboxes it.
     * Bank 0 is left out because the reader treats a missing sbank as 0.
     */
    @SuppressWarnings("unchecked")
    public static void writePreset(Document document, Element soundFont, Short bank, List<PresetMapping> presets) {
        Element e = document.createElement("preset");
        soundFont.appendChild(e);
        if (bank != 0)
            e.setAttribute("sbank", Short.toString(bank));
        // Turns each mapping into a Short and sorts ascending so that runs of consecutive numbers
        // sit next to each other.
        final List<Short> sortedPresets = (List<Short>) presets.stream()
                .map(new PresetMapper(7))
                .sorted()
                .collect(Collectors.toList());
        // Runs of three or more consecutive presets are written as a range "from-to"
        final StringBuilder sb = new StringBuilder();
        // Each pass takes one maximal run starting at ix and writes it. Example: sorted
        // 1,2,3,5,7,8 gives "1-3" (count 3), then ",5" (count 1), then ",7,8" (count 2), so the
        // result is "1-3,5,7,8". An empty list gives an empty attribute.
        for (int ix = 0; ix < sortedPresets.size(); ) {
            int iy = ix;
            // Extends iy while the next value is exactly one more than the current one. Equal
            // neighbours break the run, so duplicates such as 4,4 are written as "4,4". The +1 is
            // done in int, so it does not wrap at the Short maximum.
            for (; iy + 1 < sortedPresets.size() &&
                    sortedPresets.get(iy + 1).shortValue() == sortedPresets.get(iy).shortValue() + 1; iy++) ;
            int count = iy - ix + 1;
            if (sb.length() > 0)
                sb.append(',');
            if (count >= 3)
                sb.append(sortedPresets.get(ix)).append('-').append(sortedPresets.get(iy));
            else if (count == 2)
                sb.append(sortedPresets.get(ix)).append(',').append(sortedPresets.get(++ix));
            else
                sb.append(sortedPresets.get(ix));
            // Moves past the whole run; this also covers the ++ix in the two-element branch, since
            // ix is reassigned here either way.
            ix = iy + 1;
        }
        e.setAttribute("spreset", sb.toString());
    }

    /**
     * Returns null when the file is missing or is not a regular file. A wrong root tag or an
     * unsupported version ends in an Exception, as do parse errors and malformed numbers.
     */
    public SoundFontSetup readConfiguration() throws Exception {
        final File file = configFile;
        if (!file.exists() || !file.isFile())
            return null;

        // normalize merges adjacent text nodes; only attributes are read afterwards.
        final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        document.getDocumentElement().normalize();
        final Element el = document.getDocumentElement();
        if (!"clef".equals(el.getNodeName()))
            throw new Exception("Invalid root tag");

        // The first "info" element must exist and carry a numeric version and time, or the parse
        // calls below fail.
        final Element eInfo = (Element) el.getElementsByTagName("info").item(0);
        final int version = Integer.parseInt(eInfo.getAttribute("version"));
        @SuppressWarnings("unused")
        final long time = Long.parseLong(eInfo.getAttribute("time"));

        // Only versions 2 to 4 are accepted. The writer always produces 4.
        if (version < 2 || version > 4)
            throw new Exception("Unsupported SoundFontConfiguration version");

        final ArrayList<SoundFontSetup$SoundFontSetupEntry> soundFontSetupEntries = new ArrayList<>();
        // getElementsByTagName matches descendants at any depth in document order, not only direct
        // children.
        final NodeList entries = el.getElementsByTagName("soundfonts");
        for (int ix = 0; ix < entries.getLength(); ix++) {
            final Element entry = (Element) entries.item(ix);
            final String indexString = entry.getAttribute("index");
            // A missing index attribute reads as an empty string and defaults to 0. A missing name
            // comes back as an empty string, not null.
            final int index = indexString.isEmpty() ? 0 : Integer.parseInt(indexString);
            final String name = entry.getAttribute("name");

            final List<SoundFontConfiguration> soundFontConfigurationList = new ArrayList<>();
            final NodeList soundFonts = entry.getElementsByTagName("soundfont");
            for (int i = 0; i < soundFonts.getLength(); i++) {
                final Element soundFont = (Element) soundFonts.item(i);
                final Uri uri = Uri.parse(soundFont.getAttribute("uri"));
                // volume is required; an absent attribute gives an empty string and parseInt
                // throws.
                final int volume = Integer.parseInt(soundFont.getAttribute("volume"));
                // Boolean.parseBoolean returns false for an absent attribute, so the three flags
                // default to off.
                final boolean sbEmulation = Boolean.parseBoolean(soundFont.getAttribute("sb"));
                final boolean noFx = Boolean.parseBoolean(soundFont.getAttribute("nofx"));
                final boolean alternativeStereo = Boolean.parseBoolean(soundFont.getAttribute("altstereo"));

                final List<PresetMapping> presetMappings;
                final NodeList allPresets = soundFont.getElementsByTagName("presets");
                // Mappings are read only when there is exactly one "presets" element. With none,
                // presetMappings stays null, which matches the writer leaving "presets" out when
                // the mappings are null.
                if (allPresets.getLength() == 1) {
                    final Element presetsElement = (Element) allPresets.item(0);
                    final NodeList presets = presetsElement.getElementsByTagName("preset");
                    presetMappings = new ArrayList<>(presets.getLength());

                    for (int ip = 0; ip < presets.getLength(); ip++) {
                        final Element preset = (Element) presets.item(ip);

                        final String sbankString = preset.getAttribute("sbank");
                        // Absent sbank means bank 0, matching writePreset, which omits bank 0.
                        final short sBank = sbankString.isEmpty() ? 0 : Short.parseShort(sbankString);

                        final String dpresetString = preset.getAttribute("dpreset");
                        // Without dpreset the element lists identity mappings. For example, sbank
                        // 2 with spreset "1-3,5" yields bank 2 presets 1, 2, 3 and 5, each mapped
                        // to itself.
                        if (dpresetString.isEmpty()) {
                            final String[] spresetStrings = preset.getAttribute("spreset").split(",");
                            for (String spreset : spresetStrings) {
                                spreset = spreset.trim();
                                final int idx = spreset.indexOf('-');
                                if (idx < 0) {
                                    final short sPreset = Short.parseShort(spreset);
                                    final SoundFontPreset soundFontPreset = new SoundFontPreset(sBank, sPreset);
                                    presetMappings.add(new PresetMapping(soundFontPreset, soundFontPreset));
                                } else {
                                    final short sPresetFrom = Short.parseShort(spreset.substring(0, idx).trim());
                                    final short sPresetTo = Short.parseShort(spreset.substring(idx + 1).trim());
                                    // Ranges are inclusive at both ends; a range whose start
                                    // exceeds its end adds nothing.
                                    for (short sPreset = sPresetFrom; sPreset <= sPresetTo; sPreset++) {
                                        final SoundFontPreset soundFontPreset = new SoundFontPreset(sBank, sPreset);
                                        presetMappings.add(new PresetMapping(soundFontPreset, soundFontPreset));
                                    }
                                }
                            }
                        } else {
                            // With dpreset, spreset must be one number and the element maps one
                            // source preset to one destination. A missing dbank defaults to 0.
                            final short sPreset = Short.parseShort(preset.getAttribute("spreset"));
                            final short dPreset = Short.parseShort(dpresetString);

                            final String dbankString = preset.getAttribute("dbank");
                            final short dBank = dbankString.isEmpty() ? 0 : Short.parseShort(dbankString);

                            presetMappings.add(new PresetMapping(
                                    new SoundFontPreset(sBank, sPreset),
                                    new SoundFontPreset(dBank, dPreset)));
                        }
                    }
                } else
                    presetMappings = null;

                final SoundFontConfiguration soundFontConfiguration = new SoundFontConfiguration(uri, volume, presetMappings,
                        sbEmulation, noFx, alternativeStereo);
                soundFontConfigurationList.add(soundFontConfiguration);
            }
            soundFontSetupEntries.add(new SoundFontSetup$SoundFontSetupEntry(index, name, soundFontConfigurationList));
        }

        if (DebugFlags.enabled)
            Log.d("SoundFontSetup", "Read " + file + ": " + soundFontSetupEntries);
        return new SoundFontSetup(soundFontSetupEntries);
    }

    /**
     * Always writes the version 4 layout and replaces the file's contents with the whole setup.
     * Any DOM or transform failure reaches the caller.
     */
    @SuppressWarnings("unchecked")
    public void writeConfiguration(SoundFontSetup soundFontSetup) throws ParserConfigurationException, TransformerException {
        @SuppressWarnings("UnnecessaryLocalVariable")
        final int version = 4;

        final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        final Document document = docBuilder.newDocument();
        final Element el = document.createElement("clef");
        document.appendChild(el);

        final Element eInfo = document.createElement("info");
        el.appendChild(eInfo);
        eInfo.setAttribute("version", Integer.toString(version));
        // Records the write time in milliseconds since the epoch.
        eInfo.setAttribute("time", Long.toString(System.currentTimeMillis()));

        for (SoundFontSetup$SoundFontSetupEntry entry : (List<SoundFontSetup$SoundFontSetupEntry>) soundFontSetup.soundFontSetupEntries) {
            // Empty entries are skipped, so reading back can return fewer entries than were
            // written. Each written entry keeps its own index attribute.
            if (entry.isEmpty())
                continue;
            final Element entryElement = document.createElement("soundfonts");
            entryElement.setAttribute("index", Integer.toString(entry.getIndex()));
            // A null name is left out, and it reads back as an empty string.
            if (entry.getName() != null)
                entryElement.setAttribute("name", entry.getName());
            el.appendChild(entryElement);

            if (entry.getSoundFontConfigurationList() != null) {
                for (SoundFontConfiguration soundFont : (List<SoundFontConfiguration>) entry.getSoundFontConfigurationList()) {
                    final Element eSoundFont = document.createElement("soundfont");
                    entryElement.appendChild(eSoundFont);
                    eSoundFont.setAttribute("uri", soundFont.uri.toString());
                    eSoundFont.setAttribute("volume", Integer.toString(soundFont.volume));
                    eSoundFont.setAttribute("sb", Boolean.toString(soundFont.sbEmulation));
                    eSoundFont.setAttribute("nofx", Boolean.toString(soundFont.noFx));
                    eSoundFont.setAttribute("altstereo", Boolean.toString(soundFont.alternativeStereo));

                    // The "presets" element appears only when mappings are non-null, so null and
                    // an empty list read back differently.
                    if (soundFont.presetMappings != null) {
                        final Element ePresets = document.createElement("presets");
                        eSoundFont.appendChild(ePresets);
                        {
                            // Mappings grouped by source bank, in encounter order
                            final LinkedHashMap<Short, List<PresetMapping>> presetMappings =
                                    (LinkedHashMap<Short, List<PresetMapping>>) soundFont.presetMappings.stream()
                                    .filter(new MappingFilter(3))
                                    .collect(Collectors.groupingBy(new PresetMapper(6),
                                            new LinkedHashMapFactory(),
                                            Collectors.toList()));
                            // Writes one element group per source bank, in the order the banks
                            // first appeared in the stream.
                            presetMappings.forEach(new PresetGroupWriter(document, ePresets));
                        }

                        // Mappings passing this second filter are written one by one after all
                        // grouped elements, so inside "presets" the grouped elements always come
                        // first.
                        soundFont.presetMappings.stream()
                                .filter(new MappingFilter(4))
                                .forEach(new PresetMappingWriter(document, ePresets));
                    }
                }
            }
        }

        final File file = configFile;
        // A default Transformer copies the DOM unchanged, and the StreamResult over the file
        // writes it to disk.
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        final DOMSource domSource = new DOMSource(document);
        final StreamResult streamResult = new StreamResult(file);

        transformer.transform(domSource, streamResult);

        // In debug builds the document is serialized a second time into a string only to log it;
        // the file has already been written by then.
        if (DebugFlags.enabled) {
            final StringWriter stringWriter = new StringWriter();
            transformer.transform(domSource, new StreamResult(stringWriter));
            Log.d("SoundFontSetup", "Wrote " + file + ": " + stringWriter);
        }
    }
}
