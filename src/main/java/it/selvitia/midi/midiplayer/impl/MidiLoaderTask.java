/*
 * Opens a music file off the main thread and then installs it into the owning MidiPlayerService.
 * doInBackground lists the source's folder through a static cache shared on MidiLoader, opens the
 * file as MIDI, module or plain audio, and loads or creates its preset file. It can also decode an
 * associated WAV file into a RecordingSession kept in wavPlayer. onPostExecute and onCancelled
 * both end in applyLoadResult, which applies presets, settings, lyrics, effects, loop and start
 * position only while this task is still player.openTask; otherwise it just closes the opened
 * channel. Once past that check, the finally block clears player.openTask and notifies listeners,
 * whatever the outcome.
 */
package it.selvitia.midi.midiplayer.impl;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.selvitia.midi.R;
import it.selvitia.midi.play.AudioChannelType;
import it.selvitia.midi.play.FxSetting;
import it.selvitia.midi.play.MidiAudioControl;
import it.selvitia.midi.play.SoundException;
import it.selvitia.midi.play1.Lyrics$LyricsSource;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;

import java.io.File;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;

import unnamed.AnalyticsTracker;
import unnamed.AudioChannel;
import unnamed.BackgroundTask;
import unnamed.BassMidiStream;
import unnamed.DebugFlags;
import unnamed.ErrorReporter;
import unnamed.LayoutChangeCallback;
import unnamed.LoopMarkers;
import unnamed.Lyrics;
import unnamed.LyricsEvent;
import unnamed.MediaMetadataReader;
import unnamed.MetronomeBeats;
import unnamed.MidiConfigurationFile;
import unnamed.MidiLoader;
import unnamed.MidiStorage;
import unnamed.ModFileSource;
import unnamed.PatternMatcher;
import unnamed.RecordingSession;
import unnamed.SamplesFormat;
import unnamed.SoundFontConfig;
import unnamed.SpanUtils;
import unnamed.StreamHandle;
import unnamed.Toaster;

/**
 * Work is split in two: doInBackground fills the MidiLoader and wavPlayer, then applyLoadResult
 * reads them on the completion callback and changes player state.
 */
public final class MidiLoaderTask extends BackgroundTask {
   /**
    * Assigned only after the whole WAV file has been read without an exception, so a failed decode
    * leaves it null and the music still opens without the recording.
    */
   public RecordingSession wavPlayer;
   public boolean wavLoaded;
   public final MidiPlayerService player;
   /**
    * When true, player.play() is called at the end of a successful apply.
    */
   public boolean autoPlay;
   /**
    * Zero means no explicit position, in which case an enabled loop start is used as the starting
    * point instead.
    */
   public final long startPosition;
   public final File wavFile;
   /**
    * Copied into player.karaokeMode when the WAV recording is attached.
    */
   public final boolean recordWithHeadphones;
   /**
    * Selects the failure path: false shows an error with the file name and logs a LOAD_MIDI
    * analytics event with success 0, while true only logs in debug builds and clears the playlist.
    */
   public final boolean reportErrors;
   /**
    * Holds both the inputs and the results of the load (channel, cursorTrack, playlist, error,
    * cancelled) and is returned from doInBackground as the task result.
    */
   public final MidiLoader loader;

   public MidiLoaderTask(final MidiPlayerService player, final boolean autoPlay, final StorageItem source, final long startPosition, final File wavFile, final boolean recordWithHeadphones, final boolean reportErrors) {
      this.player = player;
      this.autoPlay = autoPlay;
      this.startPosition = startPosition;
      this.wavFile = wavFile;
      this.recordWithHeadphones = recordWithHeadphones;
      this.reportErrors = reportErrors;
      // The last argument becomes createPlaylist, which is true only when the player has no
      // playlist yet, so only a first open builds a playlist from the file's folder.
      this.loader = new MidiLoader(player.service, player.bassConfig.audioFormat, source, player.storageHelper, player.preferences, player.playbackStatus.getPlaylist() == null);
   }

   @Override
   public final Object doInBackground(final Object[] params) {
      final MidiLoader loader = this.loader;
      try {
         final AudioFileFormat$Type fileType = loader.fileType;
         // A null type is thrown as a plain Exception, caught below and stored in loader.error, so
         // applyLoadResult reports it like any other open failure.
         if (fileType == null) {
            throw new Exception("Unknown file type");
         }

         // Legge il contenuto della cartella del file, riusando quello in cache se la cartella e' la stessa
         StorageItem folder;
         List folderItems;
         // The folder is listed only when a playlist is to be built or the file is MIDI or plain
         // audio, because loadMidi and loadAudio receive the listing; a MOD file without a
         // playlist skips it.
         if (!loader.createPlaylist && fileType != AudioFileFormat$Type.MID && fileType != AudioFileFormat$Type.AUDIO) {
            folder = null;
            folderItems = null;
         }
         else {
            folder = loader.source.getParent();
            if (folder != null) {
               // Locking on MidiLoader.class keeps the static cachedFolder and cachedFolderList
               // pair consistent between loader tasks running at the same time.
               synchronized (MidiLoader.class) {
                  // The cached listing is reused only for the same folder and when no playlist is
                  // being built; a playlist build always lists the folder again and refreshes the
                  // cache.
                  if (!loader.createPlaylist && folder.equals(MidiLoader.cachedFolder)) {
                     folderItems = MidiLoader.cachedFolderList;
                  }
                  else {
                     folderItems = folder.listChildren();
                     if (folderItems != null) {
                        MidiLoader.cachedFolder = folder;
                        MidiLoader.cachedFolderList = folderItems;
                     }
                     else {
                        // A failed listing clears both cache fields, so a later open does not
                        // reuse an older listing.
                        MidiLoader.cachedFolder = null;
                        MidiLoader.cachedFolderList = null;
                     }
                  }
               }
            }
            else {
               folderItems = null;
            }
         }

         // Apre il file in base al tipo
         if (fileType == AudioFileFormat$Type.MID) {
            // Each loader stores its stream in loader.channel, which the preset, WAV and apply
            // steps all read from there.
            loader.channel = loader.loadMidi(folderItems);
         }
         else if (fileType == AudioFileFormat$Type.MOD) {
            loader.channel = loader.loadMod();
         }
         else {
            loader.channel = loader.loadAudio(folderItems);
         }

         // Carica il file dei preset associato, creandone uno di default se assente o illeggibile
         final String presetFileName = loader.fileHash;
         // fileHash names the preset file; when it is null no preset is loaded or created,
         // cursorTrack stays null and later steps fall back to defaults, such as speed 100 at the
         // WAV step.
         if (presetFileName != null) {
            final MidiStorage storage = loader.storage;
            final File presetFile = storage.presetsDir == null ? null : new File(storage.presetsDir, presetFileName);
            if ((DebugFlags.enabled)) {
               Log.d("MidiLoader", "Preset file: " + presetFile);
            }
            if (presetFile != null) {
               if (presetFile.exists() && presetFile.isFile()) {
                  try {
                     final AudioChannel stream = loader.channel;
                     // Only MIDI streams pass their channel count; every other stream passes 0.
                     loader.cursorTrack = new MidiConfigurationFile(presetFile, stream instanceof BassMidiStream ? ((BassMidiStream) stream).channelCount : 0);
                  }
                  catch (final Exception err) {
                     if ((DebugFlags.enabled)) {
                        Log.i("MidiLoader", "Unable to load preset file, applying default");
                     }
                     // An unreadable preset file is deleted and the user told, and cursorTrack
                     // stays null so the next block writes a default one in its place.
                     presetFile.delete();
                     Toaster.show(loader.context, R.string.preset_open_error, null, true);
                  }
               }
               // This handles both a missing preset file and one that failed to load.
               if (loader.cursorTrack == null) {
                  final AudioChannel stream = loader.channel;
                  // The new default configuration is bound to the same presetFile path, with a
                  // default SoundFontConfig and an empty LoopMarkers.
                  loader.cursorTrack = new MidiConfigurationFile(presetFile, stream, new SoundFontConfig(stream instanceof BassMidiStream ? ((BassMidiStream) stream).channelCount : 0), new LoopMarkers());
               }
            }
         }

         if (loader.createPlaylist) {
            // folder and folderItems can be null here, for example when the source has no parent.
            loader.playlist = MidiLoader.buildPlaylist(folder, folderItems);
         }
      }
      catch (final InterruptedIOException err) {
         if ((DebugFlags.enabled)) {
            Log.i("MidiLoader", "File open interrupted", err);
         }
         // Setting cancelled also skips the WAV step below.
         loader.cancelled = true;
      }
      catch (final Exception err) {
         if ((DebugFlags.enabled)) {
            Log.e("MidiLoader", "File open error", err);
         }
         loader.error = err;
      }

      // Carica il file wav se associato al midi. Errori di lettura wav non sono fatali quindi
      // vengono catturati e ignorati
      if (!loader.cancelled && loader.error == null) {
         // The preload, SoundFont and WAV steps run only after a load that neither failed nor was
         // cancelled.
         final AudioChannel stream = loader.channel;
         if (stream != null) {
            if (stream instanceof BassMidiStream) {
               final BassMidiStream midiStream = (BassMidiStream) stream;
               // The MIDI stream is preloaded and given its SoundFonts here, off the main thread,
               // before applyLoadResult attaches it to the output.
               midiStream.preload();
               player.synthController.applySoundFonts(midiStream, true);
            }
            if (wavFile != null) {
               try (AudioChannel wavTrackInfo = new StreamHandle(wavFile)) {
                  final MidiConfigurationFile presetWriter = loader.cursorTrack;
                  // Speed is a percentage, with 100 used when there is no preset configuration.
                  final int speed = (presetWriter != null ? ((SoundFontConfig) presetWriter.settings).speed : 100);
                  final Point size = SpanUtils.getScreenSize(player.service);

                  // Expected recording size at the configured speed: length × 100 × sampleRate /
                  // (speed × 1,000,000); a length of 180,000,000 at 44100 Hz and speed 100 gives
                  // 7,938,000, and at speed 50 it doubles to 15,876,000.
                  final long maxSize = loader.channel.getChannelLength() * 100L * wavTrackInfo.getChannelInfo().sampleRate / (speed * 1000000L);
                  // The smaller screen dimension is passed as the session's accuracy.
                  final int accuracy = Math.min(size.x, size.y);

                  final SamplesFormat outFormat = new SamplesFormat(wavTrackInfo.getChannelInfo().sampleRate, wavTrackInfo.getChannelInfo().channelCount, wavTrackInfo.getChannelInfo().bits);
                  final RecordingSession session = new RecordingSession(outFormat, maxSize, accuracy);

                  // The buffer holds one second of the WAV's own format, in little-endian order as
                  // WAV PCM data is stored.
                  final ByteBuffer buffer = ByteBuffer.allocateDirect(outFormat.getBytesPerSecond());
                  buffer.order(ByteOrder.LITTLE_ENDIAN);

                  int sampleIndex = 0;
                  // fillBuffer returns false at the end of the stream; sampleIndex advances by the
                  // bytes in each chunk, so it is a byte offset into the recording.
                  while (wavTrackInfo.fillBuffer(buffer)) {
                     final int bytesInput = buffer.remaining();
                     session.addSamples(sampleIndex, buffer);
                     sampleIndex += bytesInput;
                  }
                  // Published only after the loop has finished, so a partial recording is never
                  // exposed.
                  wavPlayer = session;
               }
               catch (final Exception ignored) {
                  if ((DebugFlags.enabled)) {
                     Log.w("MidiPlayerService", "Unable to parse WAV file " + wavFile, ignored);
                  }
               }
            }
         }
      }

      // The loader is returned even after an error or a cancellation, because applyLoadResult
      // decides what to do from its error and cancelled fields.
      return this.loader;
   }

   @Override
   public final void onCancelled(final Object result) {
      // Any channel already opened is closed; then applyLoadResult(null) takes the cancelled
      // branch, which shows the loading-cancelled toast and clears openTask.
      final MidiLoader cancelledLoader = (MidiLoader) result;
      if (cancelledLoader != null && cancelledLoader.channel != null) {
         cancelledLoader.channel.close();
      }
      applyLoadResult(null);
   }

   @Override
   public final void onPostExecute(final Object result) {
      applyLoadResult((MidiLoader) result);
   }

   // Applica i dati caricati al player
   public final void applyLoadResult(final MidiLoader result) {

      // Se la richiesta non esiste più si effettua soltanto la chiusura del canale caricato
      if (player.openTask != this) {
         if (DebugFlags.enabled) {
            Log.i("MidiPlayerService", "Zombie loading aborted");
         }
         // A newer open has replaced this task, so the loaded channel is closed and neither the
         // player, openTask nor the listeners are touched.
         if (result != null && result.channel != null) {
            result.channel.close();
         }
         return;
      }

      // Everything below runs inside try/finally, so openTask is cleared and listeners notified
      // even if applying throws.
      try {
         // Applica al player le informazioni sulla traccia caricata
         if (result != null && !result.cancelled) {
            // This local may be replaced by an output-attach failure further down; both kinds of
            // error then meet at the shared cleanup.
            Exception error = result.error;
            if (error == null) {
               Lyrics$LyricsSource lyricsSource = null;
               // The lyrics source is added to the analytics label only when there are non-empty
               // lyrics, so the label is the channel type name, or an empty string if the type is
               // null, optionally followed by "+" and the source name.
               if (result.lyrics != null && !result.lyrics.isEmpty()) {
                  lyricsSource = result.lyrics.source;
               }

               final AudioChannel musicHandle = result.channel;
               final AudioChannelType channelType = musicHandle.getChannelType();
               // Channel length divided by 1,000,000 and the number of loaded SoundFonts (0 when
               // the list is null) are sent with the load event.
               player.analytics.logEvent(ErrorReporter.buildLoadEvent((musicHandle.source instanceof StorageItemFile), (channelType != null ? channelType.name() : "") +
                     (lyricsSource != null ? "+" + lyricsSource.name() : ""), musicHandle.getChannelLength() / 1000000L, (player.synthController.soundFonts == null ? 0 : player.synthController.soundFonts.size())));

               // currentPlayer is set before the output is attached, so the error path can close
               // it through player.currentPlayer.
               player.currentPlayer = musicHandle;
               if (musicHandle instanceof BassMidiStream) {
                  final BassMidiStream midiReader = (BassMidiStream) musicHandle;
                  // MIDI streams get a player reference and a PatternMatcher sized to their
                  // channel count; modules and other audio use size 0.
                  midiReader.setPlayer2(player);

                  //
                  // Reset dello stato del player
                  //
                  player.mixerState = new PatternMatcher(midiReader.channelCount);

                  //
                  // Ripristina le impostazioni dal file dei preset
                  //
                  player.presetWriter = result.cursorTrack;
                  // Presets are applied through the player's own setters, so the stream and player
                  // state change together.
                  if (player.presetWriter != null) {
                     final SoundFontConfig cursorTrack = ((SoundFontConfig) player.presetWriter.settings);
                     // A default configuration skips everything; otherwise only values that differ
                     // from neutral (speed 100, transpose 0, volume 100, channel level 100,
                     // channel transpose 0, null patch, null control) are applied.
                     if (!cursorTrack.isDefault()) {
                        if ((DebugFlags.enabled)) {
                           Log.i("MidiPlayerService", "Applying loaded presets");
                        }

                        // A partire dai preset salvati
                        if (cursorTrack.speed != 100) {
                           player.setSpeed(cursorTrack.speed);
                        }
                        if (cursorTrack.transpose != 0) {
                           player.setTranspose(cursorTrack.transpose);
                        }
                        if (cursorTrack.volume != 100) {
                           player.setVolume(cursorTrack.volume);
                        }
                        // The per-channel arrays are indexed up to the stream's channel count,
                        // which matches the count the configuration was created with in
                        // doInBackground.
                        for (int i = 0; i < midiReader.channelCount; i++) {
                           if (cursorTrack.muted.get(i)) {
                              player.setChannelMuted(i, true);
                           }
                           if (cursorTrack.solo.get(i)) {
                              player.setChannelSolo(i, true);
                           }
                           if (cursorTrack.levels[i] != 100) {
                              player.setChannelLevel(i, cursorTrack.levels[i]);
                           }
                           if (cursorTrack.transposes[i] != 0) {
                              player.setChannelTranspose(i, cursorTrack.transposes[i]);
                           }
                           if (cursorTrack.patches[i] != null) {
                              player.setProgram(i, cursorTrack.patches[i]);
                           }
                           for (final MidiAudioControl control : MidiAudioControl.values()) {
                              // controls is indexed by channel and then by the MidiAudioControl
                              // ordinal; a null entry leaves that control unchanged.
                              final Integer controlValue = cursorTrack.controls[i][control.ordinal()];
                              if (controlValue != null) {
                                 player.setControl(i, control, controlValue);
                              }
                           }
                        }
                     }
                     else {
                        if (DebugFlags.enabled) {
                           Log.i("MidiPlayerService", "Using default MIDI presets");
                        }
                     }
                  }

                  // A partire dalle impostazioni generali
                  player.setLeadVoice((Integer) player.settingsGroup.midiLeadVoiceChannel.value, (Integer) player.settingsGroup.midiLeadVoiceVolume.value);
                  // The general settings are applied on every MIDI load, after any preset, whether
                  // or not a preset exists.
                  player.setMutedVolume((Integer) player.settingsGroup.midiMutedVolume.value);
                  player.setReverbLevel((Integer) player.settingsGroup.midiReverbLevel.value);
                  player.setMetronome(((Boolean) player.settingsGroup.midiMetronome.value).booleanValue() ? (MetronomeBeats) player.settingsGroup.midiMetronomeConf.value : null);
                  midiReader.setSampleInterpolationQuality(Integer.parseInt((String) player.settingsDefinitions.midiRateConversion.value));
                  midiReader.setExclusiveKeys(((Boolean) player.settingsDefinitions.midiExclusiveDrumKeys.value).booleanValue() ? 1 : 0);
                  midiReader.setVoicesLimit((Integer) player.settingsDefinitions.midiPolyphony.value);

                  //
                  // Aggiunge l'eventuale testo embedded letto dal midi
                  //
                  player.playbackStatus.embeddedLyrics = (midiReader.markers != null ? midiReader.markers.lyricsData : null);
               }
               else if (musicHandle instanceof ModFileSource) {
                  final ModFileSource modReader = (ModFileSource) musicHandle;
                  // Both assignments happen under the reader's monitor, so code that synchronizes
                  // on the same reader sees them together.
                  synchronized (modReader) {
                     modReader.setPlayer(player);
                     modReader.musicHandle = player;
                  }
                  // A module has no MIDI channels, so its mixer state is created with size 0.
                  player.mixerState = new PatternMatcher(0);

                  //
                  // File di configurazione esterno
                  //
                  player.presetWriter = result.cursorTrack;
               }
               else {
                  //
                  // Reset dello stato del player
                  //
                  musicHandle.setPlayer(player);
                  player.mixerState = new PatternMatcher(0);

                  //
                  // Caratteristiche comuni a tutti i tipi di file
                  //
                  player.presetWriter = result.cursorTrack;
               }

               //
               // Associa i Lyrics esterni allo stream e allo stato della riproduzione
               //
               if (result.lyrics != null) {
                  // External lyrics are stored in the playback status and also drive a position
                  // listener built from their timeline.
                  player.playbackStatus.externalLyrics = result.lyrics;
                  musicHandle.setPositionListener(new LayoutChangeCallback(result.lyrics.getTimeline()));
               }

               //
               // Stampa informazioni sui lyrics caricati
               //
               if ((DebugFlags.enabled)) {
                  // This is a debug dump only; when the status has no lyrics it falls back to the
                  // lyrics embedded in the MIDI markers.
                  Lyrics lyrics = player.playbackStatus.getLyrics();
                  if (lyrics == null && musicHandle instanceof BassMidiStream) {
                     lyrics = (((BassMidiStream) musicHandle).markers != null ?
                           ((BassMidiStream) musicHandle).markers.lyricsData : null);
                  }
                  if (lyrics != null) {

                     for (final Integer time : (NavigableSet<Integer>) lyrics.eventsByTime.navigableKeySet()) {
                        final List<LyricsEvent> events = (List<LyricsEvent>) lyrics.eventsByTime.get(time);
                        for (final LyricsEvent event : events) {
                           Log.v("MidiPlayerService", "Lyrics: " + event);
                        }
                     }

                     Log.v("MidiPlayerService", "Lyrics count: " + lyrics.lyricsCount);
                     Log.v("MidiPlayerService", "Lyrics Chords count: " + lyrics.chordsCount);
                     Log.v("MidiPlayerService", "Lyrics main track: " + lyrics.getMainTrack());
                     Log.v("MidiPlayerService", "Lyrics attributes: " + lyrics.attributes.values());
                  }
               }

               //
               // Collega lo stream all'uscita audio
               //
               try {
                  // A SoundException while attaching to the output becomes the load error, so the
                  // cleanup below runs instead of the exception propagating.
                  player.transport.addChannel(musicHandle, true);
               }
               catch (final SoundException err) {
                  error = err;
               }

               if (error == null) {
                  // Applica i marcatori di loop salvati nel file dei preset
                  if (player.presetWriter != null && !((LoopMarkers) player.presetWriter.markers).equals(LoopMarkers.DEFAULT)) {
                     // Saved loop markers are applied only when they differ from
                     // LoopMarkers.DEFAULT, and a copy of the marker list is passed.
                     final LoopMarkers loopTrack = (LoopMarkers) player.presetWriter.markers;
                     player.updateLoop(loopTrack.start, loopTrack.end, new ArrayList<>(loopTrack.markers), loopTrack.enabled);
                  }

                  //
                  // Imposta gli effetti audio dalle impostazioni generali
                  //
                  player.setAudioEffect(0, (Boolean) player.settingsGroup.audioFxChorusDx8Enable.value, (FxSetting) player.settingsGroup.audioFxChorusDx8.value);
                  // Each effect slot takes its enable flag and its FxSetting from the general
                  // settings, so effects are reapplied on every successful load.
                  player.setAudioEffect(8, (Boolean) player.settingsGroup.audioFxReverbDx8Enable.value, (FxSetting) player.settingsGroup.audioFxReverbDx8.value);
                  player.setAudioEffect(65540, (Boolean) player.settingsGroup.audioFxEqualizerEnable.value, (FxSetting) player.settingsGroup.audioFxEqualizer.value);
                  player.setAudioEffect(65557, (Boolean) player.settingsGroup.audioFxPitchShiftEnable.value, (FxSetting) player.settingsGroup.audioFxPitchShift.value);

                  //
                  // Legge charset e metadati dallo stream e dai lyrics
                  //
                  player.playbackStatus.charset = player.getCharset();
                  // The charset is stored first because the metadata reader decodes tags and
                  // lyrics with it.
                  player.playbackStatus.mediaMetadata = MediaMetadataReader.read(player.playbackStatus.charset, musicHandle, player.playbackStatus.getLyrics());

                  player.playbackStatus.setCurrentFile(result.source);
                  // An existing playlist is kept; the loaded one is installed only when none
                  // exists, which is also the only case in which createPlaylist built one.
                  if (player.playbackStatus.getPlaylist() == null) {
                     //
                     // Imposta la playlist
                     //
                     player.playbackStatus.setPlaylist(result.playlist);
                  }

                  // The decoded WAV is attached only if doInBackground produced it; a failure in
                  // loadKaraokeFile is logged and playback carries on without it.
                  if (wavPlayer != null) {
                     //
                     // Associa il file WAV caricato
                     //
                     player.trackInfo = wavPlayer;
                     player.karaokeMode = recordWithHeadphones;
                     try {
                        player.loadKaraokeFile(wavFile);
                     }
                     catch (final Exception ignored) {
                        if ((DebugFlags.enabled)) {
                           Log.w("MidiPlayerService", "Unable to set WAV file " + wavFile, ignored);
                        }
                     }
                  }

                  // An explicit start position wins; otherwise, if the loop is enabled and its
                  // start is not -1, playback starts at the loop start.
                  if (startPosition != 0) {
                     player.seekTo(startPosition);
                  }
                  else {
                     final LoopMarkers loopMarkers = (LoopMarkers) player.mixerState.program;
                     if (loopMarkers.enabled) {
                        if (loopMarkers.start != -1) {
                           player.seekTo(loopMarkers.start);
                        }
                     }
                  }

                  if (autoPlay) {
                     player.play();
                  }
               }
            }

            // This handles both the loader's error and an output-attach failure; it closes
            // currentPlayer when it was set and otherwise the raw channel, then clears the preset
            // and the current file.
            if (error != null) {
               //
               // Annulla tutto
               //
               if (player.currentPlayer != null) {
                  player.currentPlayer.close();
               }
               else if (result.channel != null) {
                  result.channel.close();
               }
               player.presetWriter = null;
               player.playbackStatus.setCurrentFile(null);
               // With reportErrors false, the LOAD_MIDI event is logged with SOURCE set to Local
               // for StorageItemFile sources and Cloud otherwise, and an error is shown with the
               // cause.
               if (!reportErrors) {
                  final AnalyticsTracker analytics = player.analytics;
                  final Bundle bundle = new Bundle();
                  bundle.putString("SOURCE", (result.source instanceof StorageItemFile) ? "Local" : "Cloud");
                  bundle.putLong("success", 0L);
                  if (DebugFlags.enabled) {
                     Log.d("Analytics", "Logging event=LOAD_MIDI, params=" + bundle);
                  }
                  final FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analytics.target;
                  if (firebaseAnalytics != null) {
                     firebaseAnalytics.a(bundle, "LOAD_MIDI");
                  }
                  // The file name comes from this task's own loader, which is the object returned
                  // as result.
                  player.service.showErrorWithCause(player.observer, R.string.file_open_error, loader.source.getName(), error);
               }
               else {
                  if (DebugFlags.enabled) {
                     Log.w("MidiPlayerService", "Unable to open file", error);
                  }
                  player.playbackStatus.setPlaylist(null);
               }
            }
         }
         else {
            // A null or cancelled result ends here: the user is told and any opened channel is
            // closed.
            Toaster.show(player.service, R.string.loading_cancelled, null, false);
            if (result != null && result.channel != null) {
               result.channel.close();
            }
         }
      }
      finally {

         //
         // Notifica le nuove informazioni sulla riproduzione
         //
         player.openTask = null;
         // openTask is cleared before notifying, so listeners see loading as finished after
         // success, error and cancellation alike.
         player.notifyChanged();
      }
   }
}
