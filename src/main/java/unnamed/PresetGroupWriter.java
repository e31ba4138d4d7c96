/*
 * Hands each bank and its preset mappings to SoundFontConfigStorage.writePreset, along with the
 * document and presets element fixed at construction, so one writer can serve every bank.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfigStorage;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;

import java.util.List;
import java.util.function.BiConsumer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes the preset mappings of one source bank as a preset element of a SoundFont.
 */
public final class PresetGroupWriter implements BiConsumer {

    public final Document document;

    public final Element presets;

    public PresetGroupWriter(Document document, Element presets) {
        this.document = document;
        this.presets = presets;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object bank, Object mappings) {
        // A bank that is not a Short throws ClassCastException here; the List cast is unchecked,
        // so a wrong element type fails only when writePreset reads it.
        SoundFontConfigStorage.writePreset(document, presets, (Short) bank, (List<SoundFontConfiguration.PresetMapping>) mappings);
    }
}
