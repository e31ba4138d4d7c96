package it.selvitia.midi.midiplayer.impl;

import it.selvitia.midi.play.SoundFontPreset;

import java.util.Collections;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PresetGroup;
import unnamed.SoundFontEntry;
import unnamed.SoundFontPresetHolder;

/**
 * Istanza immutabile che rappresenta un mapping valido di {@link PresetGroup} e {@link SoundFontPreset}
 */
public final class SoundFontMapping {
   // Contatore globale delle istanze di SoundFontMapping, usato per assegnare univocamente l'id
   public static final AtomicInteger idCounter = new AtomicInteger();

   // Id univoco per distinguere i mapping
   public final int id = SoundFontMapping.idCounter.incrementAndGet();

   // Tutti i SoundFont usati nel mapping come chiavi e il numero dei preset mappati da ciascuno come valori
   public final HashMap sfUsageMap = new HashMap<>();

   // Mapping dei preset
   public final Map presetMap;

   // Numero totale dei preset
   public final int presetCount;

   /**
    * SoundFonts are taken in list order. A preset key placed by an earlier SoundFont is never
    * replaced by a later one. A null list gives an empty mapping and a count of 0.
    */
   public SoundFontMapping(final List<SoundFontEntry> soundFonts) {

      // Costruisce il mapping fra i preset considerando i SoundFont in sequenza e i mapping dei singoli SoundFont
      final Map resolvedPresetMap = new LinkedHashMap<>();
      int presetCount = 0;
      if (soundFonts != null) {
         for (final SoundFontEntry soundFont : soundFonts) {
            final PresetGroup group = soundFont.presetGroup;
            // SoundFonts without a preset group are skipped and get no entry in sfUsageMap.
            if (group != null) {

               //
               // Risolve il mapping
               //
               final int startMapPosition = resolvedPresetMap.size();
               {
                  List<SoundFontConfiguration.PresetMapping> soundFontMapping = soundFont.configuration.presetMappings;
                  if (soundFontMapping != null) {

                     // SoundFont con mapping presente
                     for (final SoundFontConfiguration.PresetMapping preset : soundFontMapping) {
                        if (!resolvedPresetMap.containsKey(preset.destination)) {
                           final SoundFontPreset originalKey = preset.source;
                           final SoundFontPresetHolder originalValue = (SoundFontPresetHolder) group.presets.get(originalKey);
                           // A mapping whose source preset is absent from the group is skipped.
                           if (originalValue != null) {
                              resolvedPresetMap.put(preset.destination, originalValue);
                           }
                        }
                     }
                  }
                  else {

                     // SoundFont senza mapping presente
                     for (final SoundFontPresetHolder preset : (Collection<SoundFontPresetHolder>) group.presets.values()) {
                        if (!resolvedPresetMap.containsKey(preset.preset)) {
                           resolvedPresetMap.put(preset.preset, preset);
                        }
                     }
                  }
               }
               final int endMapPosition = resolvedPresetMap.size();

               //
               // Aggiorna la memoria di usage mapping
               //
               final int folderPresetCount = endMapPosition - startMapPosition;
               // If the same SoundFont appears twice, the later count replaces the earlier one.
               sfUsageMap.put(group.soundFont, folderPresetCount);
               presetCount += folderPresetCount;
            }
         }
      }

      // Rende il mapping immutabile
      presetMap = Collections.unmodifiableMap(resolvedPresetMap);
      // This always equals the number of entries in presetMap.
      this.presetCount = presetCount;
   }

   @Override
   public final String toString() {
      return "SoundFontMapping{" +
            "id=" + id +
            ", sfUsageMap=" + sfUsageMap +
            '}';
   }
}
