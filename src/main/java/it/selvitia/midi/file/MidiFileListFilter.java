/*
 * Turns a directory listing into file-chooser rows and decides for each file whether it is listed,
 * enabled or greyed out, and which icon it gets. filter groups files by base name, then matches
 * each file's extension against the ordered EXTENSION_TYPES rules built in the static block. Some
 * rules require companion files in the same group. Directories come first, then files in the order
 * their base names were first seen. Static helpers map a name to a player format and two
 * preferences to a flag mask.
 */
package it.selvitia.midi.file;

import it.selvitia.filechooser.FileListFilter;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.AudioFileFormat$Type;
import it.selvitia.util.file.StorageItem;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppPreferences;
import unnamed.FileNameUtils;
import unnamed.PresetMapper;

public class MidiFileListFilter implements FileListFilter {
   /**
    * These have initializers above the static block, so they are already set when ALL_EXTENSIONS
    * is built from them.
    */
   public static final List MIDI_EXTENSIONS = Arrays.asList("mid", "kar", "midi", "emk", "rmi");
   public static final List MOD_EXTENSIONS = Arrays.asList("xm", "it", "s3m", "mod", "mtm", "umx");
   public static final List AUDIO_EXTENSIONS = Arrays.asList("mp3", "ogg", "oga", "flac", "aac", "wav", "aiff");
   public static final List ALL_EXTENSIONS;
   public static final List MIDI_MIME_TYPES;
   public static final List AUDIO_MIME_TYPES;
   public static final List SUPPORTED_MIME_TYPES;
   public static final List AUDIO_MIME_FILTER;
   public static final String[] MEDIA_MIME_FILTERS;
   public static final List SOUNDFONT_EXTENSIONS;
   /**
    * Maps an extension to an ordered rule list; filter takes the first rule that applies, so rules
    * needing companions sit before the plain fallback.
    */
   public static final HashMap EXTENSION_TYPES;
   /**
    * If null, every matched file is disabled, since a row is enabled only when its rule's type
    * equals this value.
    */
   private final FileType fileType;
   /**
    * When false, FILE_TYPE_OTHER rules are skipped and unmatched files are dropped; when true,
    * both appear disabled.
    */
   private final boolean showOthers;
   /**
    * The constructor always sets this false, so names starting with a dot are never listed.
    */
   private final boolean showHiddenFiles;

   public MidiFileListFilter(FileType fileType, boolean showOthers) {
      this.showHiddenFiles = false;
      this.fileType = fileType;
      this.showOthers = showOthers;
   }

   /**
    * Checks the MOD, then AUDIO, then MIDI extension lists; any other extension, such as sf2,
    * gives null.
    */
   public static AudioFileFormat$Type getFileFormatType(StorageItem storageItem) {
      String extension = FileNameUtils.getExtension(storageItem.getName());
      if (MOD_EXTENSIONS.contains(extension)) {
         return AudioFileFormat$Type.MOD;
      }
      if (AUDIO_EXTENSIONS.contains(extension)) {
         return AudioFileFormat$Type.AUDIO;
      }
      if (MIDI_EXTENSIONS.contains(extension)) {
         return AudioFileFormat$Type.MID;
      }
      return null;
   }

   public static int getFilterFlags(AppPreferences appPreferences) {
      // Ors in 48 when filesModifications is true and 64 when directoriesBefore is true, e.g. both
      // true gives 112 and both false gives 0.
      return (((Boolean) appPreferences.filesModifications.value).booleanValue() ? 48 : 0) | (((Boolean) appPreferences.directoriesBefore.value).booleanValue() ? 64 : 0);
   }

   @Override
   public final List filter(List list) {
      ArrayList arrayList = new ArrayList(list.size());
      // Sized from the input so it need not grow, and ordered by insertion, so groups keep the
      // order their base names were first seen.
      LinkedHashMap linkedHashMap = new LinkedHashMap((int) (list.size() / 0.75 + 1.0));
      // group the files by base name, so companion files can be detected
      for (StorageItem storageItem : (List<StorageItem>) list) {
         // Directories go straight into the result, ahead of every file, since files are only
         // added in the second pass.
         if (storageItem.isDirectory()) {
            arrayList.add(new FileListItem(storageItem, FileListItem.FileItemType.DIRECTORY_TYPE, R.drawable.file_folder, 0));
            continue;
         }
         String baseName = FileNameUtils.getBaseName(storageItem.getName());
         if (baseName != null && (this.showHiddenFiles || !baseName.startsWith("."))) {
            List<StorageItem> list2 = (List<StorageItem>) linkedHashMap.get(baseName);
            if (list2 == null) {
               list2 = new ArrayList<>();
               linkedHashMap.put(baseName, list2);
            }
            list2.add(storageItem);
         }
      }
      for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
         List<StorageItem> list2 = (List<StorageItem>) entry.getValue();
         ArrayList arrayList2 = new ArrayList(list2.size());
         for (StorageItem item : list2) {
            File file = item.getFile();
            // The extension comes from the backing File, so an item without one gets a null key,
            // finds no rule and is treated as unmatched.
            arrayList2.add(file == null ? null : FileNameUtils.getExtension(file.getName()));
         }
         group:
         for (int n = 0; n < list2.size(); ++n) {
            StorageItem storageItem2 = list2.get(n);
            List<FileTypeEntry> list3 = (List<FileTypeEntry>) EXTENSION_TYPES.get(arrayList2.get(n));
            FileListItem.FileItemType disabledType = FileListItem.FileItemType.DISABLED_TYPE;
            if (list3 != null) {
               for (FileTypeEntry fileTypeEntry : list3) {
                  if (!this.showOthers && fileTypeEntry.fileType == FileType.FILE_TYPE_OTHER) {
                     continue;
                  }
                  List companionNames = fileTypeEntry.companionNames;
                  // A companion rule applies only if every listed extension is in the same group;
                  // song.mid with song.cur and song.lyr matches the first MIDI rule and gets the
                  // ncn icon, while song.mid alone falls through to the plain MIDI rule.
                  if (companionNames != null && !arrayList2.containsAll(companionNames)) {
                     continue;
                  }
                  // For track.mp3 with track.lrc and fileType MUSIC, the cdg rule fails and the
                  // lrc rule gives an enabled lrc icon; with fileType SOUNDFONT the same rule
                  // gives the disabled lrc icon.
                  if (this.fileType != null && this.fileType == fileTypeEntry.fileType) {
                     arrayList.add(new FileListItem(storageItem2, FileListItem.FileItemType.ENABLED_TYPE, fileTypeEntry.iconRes, 0));
                  } else {
                     arrayList.add(new FileListItem(storageItem2, disabledType, fileTypeEntry.disabledIconRes, 0));
                  }
                  continue group;
               }
            }
            // Reached only when no rule applied.
            if (this.showOthers) {
               arrayList.add(new FileListItem(storageItem2, disabledType, R.drawable.file_plain_disabled, 0));
            }
         }
      }
      return arrayList;
   }

   static {
      ArrayList<String> otherMimeTypes = new ArrayList<>();
      MIDI_MIME_TYPES = Arrays.asList("audio/midi", "audio/mid", "audio/x-midi", "audio/x-mid", "x-music/x-midi", "application/x-midi", "music/x-karaoke");
      AUDIO_MIME_TYPES = Arrays.asList("audio/mpeg", "audio/ogg", "audio/flac", "audio/aac", "audio/wav", "audio/x-wav", "audio/aiff", "audio/x-aiff");
      // Flat-maps the MIDI types, otherMimeTypes (left empty) and the audio types, in that order,
      // through PresetMapper(4) into one list.
      SUPPORTED_MIME_TYPES = (List) Stream.of(new List[] { MIDI_MIME_TYPES, otherMimeTypes, AUDIO_MIME_TYPES }).flatMap(new PresetMapper(4)).collect(Collectors.toList());
      AUDIO_MIME_FILTER = Collections.singletonList("audio/*");
      MEDIA_MIME_FILTERS = new String[] { "image/*", "video/*" };
      SOUNDFONT_EXTENSIONS = Arrays.asList("sf2", "sf3", "sfz");
      ALL_EXTENSIONS = (List) Stream.of(new List[] { MIDI_EXTENSIONS, MOD_EXTENSIONS, AUDIO_EXTENSIONS }).flatMap(new PresetMapper(4)).collect(Collectors.toList());
      EXTENSION_TYPES = new HashMap();
      final List<String> ncnCompanions = Arrays.asList("cur", "lyr");
      final FileType musicType = FileType.FILE_TYPE_MUSIC;
      FileTypeEntry ncnEntry = new FileTypeEntry(musicType, R.drawable.file_ncn, R.drawable.file_ncn_disabled, ncnCompanions);
      List<String> lrcCompanions = Collections.singletonList("lrc");
      // Order matters: ncn, then lrc, then plain MIDI, so a MIDI file with cur, lyr and lrc
      // companions takes the ncn icon.
      List<FileTypeEntry> midiEntries = Arrays.asList(ncnEntry, new FileTypeEntry(musicType, R.drawable.file_lrc, R.drawable.file_lrc_disabled, lrcCompanions), new FileTypeEntry(musicType, R.drawable.file_midi, R.drawable.file_midi_disabled, null));
      // Companion files get FILE_TYPE_OTHER rules, so they stay hidden unless showOthers is true.
      List<FileTypeEntry> ncnOtherEntries = Collections.singletonList(new FileTypeEntry(FileType.FILE_TYPE_OTHER, R.drawable.file_ncn, R.drawable.file_ncn_disabled, null));
      List<FileTypeEntry> lrcOtherEntries = Collections.singletonList(new FileTypeEntry(FileType.FILE_TYPE_OTHER, R.drawable.file_lrc, R.drawable.file_lrc_disabled, null));
      List<FileTypeEntry> emkEntries = Collections.singletonList(new FileTypeEntry(musicType, R.drawable.file_ncn, R.drawable.file_ncn_disabled, null));
      EXTENSION_TYPES.put("mid", midiEntries);
      EXTENSION_TYPES.put("kar", midiEntries);
      EXTENSION_TYPES.put("midi", midiEntries);
      EXTENSION_TYPES.put("rmi", midiEntries);
      EXTENSION_TYPES.put("cur", ncnOtherEntries);
      EXTENSION_TYPES.put("lyr", ncnOtherEntries);
      EXTENSION_TYPES.put("lrc", lrcOtherEntries);
      EXTENSION_TYPES.put("emk", emkEntries);
      List<FileTypeEntry> modEntries = Collections.singletonList(new FileTypeEntry(musicType, R.drawable.file_mod, R.drawable.file_mod_disabled, null));
      EXTENSION_TYPES.put("xm", modEntries);
      EXTENSION_TYPES.put("it", modEntries);
      EXTENSION_TYPES.put("s3m", modEntries);
      EXTENSION_TYPES.put("mod", modEntries);
      EXTENSION_TYPES.put("mtm", modEntries);
      EXTENSION_TYPES.put("umx", modEntries);
      final List<String> cdgCompanions = Collections.singletonList("cdg");
      FileTypeEntry cdgEntry = new FileTypeEntry(musicType, R.drawable.file_cdg, R.drawable.file_cdg_disabled, cdgCompanions);
      List<String> audioLrcCompanions = Collections.singletonList("lrc");
      // Audio priority: cdg companion, then lrc companion, then the plain waveform icon.
      final List<FileTypeEntry> audioEntries = Arrays.asList(cdgEntry, new FileTypeEntry(musicType, R.drawable.file_lrc, R.drawable.file_lrc_disabled, audioLrcCompanions), new FileTypeEntry(musicType, R.drawable.file_waveform, R.drawable.file_waveform_disabled, null));
      List<FileTypeEntry> cdgOtherEntries = Collections.singletonList(new FileTypeEntry(FileType.FILE_TYPE_OTHER, R.drawable.file_cdg, R.drawable.file_cdg_disabled, null));
      EXTENSION_TYPES.put("mp3", audioEntries);
      EXTENSION_TYPES.put("ogg", audioEntries);
      EXTENSION_TYPES.put("oga", audioEntries);
      EXTENSION_TYPES.put("flac", audioEntries);
      EXTENSION_TYPES.put("aac", audioEntries);
      EXTENSION_TYPES.put("wav", audioEntries);
      EXTENSION_TYPES.put("aiff", audioEntries);
      EXTENSION_TYPES.put("cdg", cdgOtherEntries);
      List<FileTypeEntry> soundFontEntries = Collections.singletonList(new FileTypeEntry(FileType.FILE_TYPE_SOUNDFONT, R.drawable.file_sf, R.drawable.file_sf_disabled, null));
      EXTENSION_TYPES.put("sf2", soundFontEntries);
      EXTENSION_TYPES.put("sf3", soundFontEntries);
      EXTENSION_TYPES.put("sfz", soundFontEntries);
      // ttf and m3u have rules here but are not in ALL_EXTENSIONS.
      EXTENSION_TYPES.put("ttf", Collections.singletonList(new FileTypeEntry(FileType.FILE_TYPE_TEXT_FONT, R.drawable.file_font, R.drawable.file_font_disabled, null)));
      EXTENSION_TYPES.put("m3u", Collections.singletonList( new FileTypeEntry(FileType.FILE_TYPE_PLAYLIST, R.drawable.file_playlist, R.drawable.file_playlist_disabled, null)));
   }

   public enum FileType {
      FILE_TYPE_MUSIC,
      FILE_TYPE_SOUNDFONT,
      FILE_TYPE_TEXT_FONT,
      FILE_TYPE_OTHER,
      FILE_TYPE_PLAYLIST;
   }
}
