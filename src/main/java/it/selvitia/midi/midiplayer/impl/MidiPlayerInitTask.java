/*
 * Performs the player's one-time setup off the main thread: the storage helper, the BASS output
 * and transport, the storage directories and the SoundFont handler, plus an optional read of the
 * saved playback status. doInBackground returns the first Throwable it hits, or null on success,
 * and onPostExecute hands that result to finishInit. Cancellation passes an InterruptedException,
 * which finishInit drops after clearing initTask. On failure finishInit shows and reports the
 * error and, when an activity observer is attached, finishes the activity and exits the process.
 * On success it marks the player initialized and reopens the saved file with its playlist,
 * position and WAV.
 */
package it.selvitia.midi.midiplayer.impl;

import android.app.Activity;
import android.util.Log;

import it.selvitia.midi.R;
import it.selvitia.midi.play.SoundException;

import unnamed.BackgroundTask;
import unnamed.BassOutput;
import unnamed.ByteBufferSource;
import unnamed.DebugFlags;
import unnamed.MediaCodecConfigHolder;
import unnamed.MidiStorage;
import unnamed.RetainedFragment;
import unnamed.RetainedInstanceObserver;
import unnamed.SoundFontSetupState;
import unnamed.Toaster;

public final class MidiPlayerInitTask extends BackgroundTask {
   /**
    * Null unless restoreStatus was set and the status file was read without an exception; null
    * leads to setPendingLoad(false).
    */
   public MidiPlaybackStatusFile savedStatus;
   public final MidiPlayerService player;
   public final boolean restoreStatus;

   public MidiPlayerInitTask(final MidiPlayerService player, final boolean restoreStatus) {
      this.player = player;
      this.restoreStatus = restoreStatus;
   }

   @Override
   public final Object doInBackground(final Object[] params) {
      player.storageHelper = new ByteBufferSource();

      // Inizializza l'output Bass
      try {
         // Device buffer and AAudio use are set statically before the output object is
         // constructed.
         BassOutput.setDeviceBuffer((Integer) player.settingsDefinitions.devBuffer.value);
         BassOutput.setAAudio(!(Boolean) player.settingsDefinitions.devDisableAaudio.value);

         player.bassConfig = new BassOutput(player.service);
         player.bassConfig.enableFloatDsp();
         player.bassConfig.setDefaultBuffer();
         player.transport = new MediaCodecConfigHolder(player.bassConfig.audioFormat, false);
         player.transport.setBufferDelay((Integer) player.settingsDefinitions.midiBuffer.value);
      }
      catch (final UnsatisfiedLinkError | NoClassDefFoundError | ExceptionInInitializerError err) {
         if ((DebugFlags.enabled)) {
            Log.e("MidiPlayerService", "Libraries are missing", err);
         }
         return err;
      }
      catch (final SoundException err) {
         if ((DebugFlags.enabled)) {
            Log.e("MidiPlayerService", "Sound device creation error", err);
         }
         return err;
      }

      // Inizializza MidiStorage
      try {
         // Storage must exist before the SoundFont handler, which is given preferences.assetDir.
         player.preferences = new MidiStorage(player.service);
         player.preferences.initStorageDirs();
      }
      catch (final Exception err) {
         if ((DebugFlags.enabled)) {
            Log.e("MidiPlayerService", "Midi storage init error", err);
         }
         return err;
      }

      // Avvia il gestore SoundFont
      try {
         player.synthController = new SoundFontSetupState(player, player.service, player.settingsDefinitions, player.preferences.assetDir, (Integer) player.settingsGroup.midiSoundfontSetupIndex.value);
      }
      catch (final Exception err) {
         if ((DebugFlags.enabled)) {
            Log.e("MidiPlayerService", "Unable to start the SoundFont handler", err);
         }
         return err;
      }

      // Carica l'eventuale stato della riproduzione salvata
      if (restoreStatus) {
         // Any failure while reading the saved status is ignored, so initialization still succeeds
         // without restoring.
         try {
            if ((DebugFlags.enabled)) {
               Log.d("MidiPlayerService", "Restoring the playback status");
            }

            // Carica il file dello stato di riproduzione
            savedStatus = new MidiPlaybackStatusFile(player.service);

         }
         catch (final Exception err) {
            // Continua normalmente
         }
      }

      // A null result means every step succeeded.
      return null;
   }

   @Override
   public final void onCancelled(final Object result) {
      // The InterruptedException signals cancellation so that finishInit returns without reporting
      // anything.
      finishInit(new InterruptedException());
   }

   @Override
   public final void onPostExecute(final Object result) {
      finishInit((Throwable) result);
   }

   public final void finishInit(final Throwable err) {
      final MidiPlaybackStatus status = player.playbackStatus;
      Activity activity = null;
      // initTask is cleared first, so it is null after cancellation, failure and success.
      player.initTask = null;

      if (err instanceof InterruptedException) {
         return;
      }

      if ((DebugFlags.enabled)) {
         Log.d("MidiPlayerService", "Finished initializing MidiPlayer");
      }

      if (err != null) {
         // Exceptions are shown with a localized message; Errors such as UnsatisfiedLinkError get
         // the fixed text.
         if (err instanceof Exception) {
            Toaster.show(player.service, R.string.initialization_error, (Exception) err, true);
         }
         else {
            Toaster.show(player.service, "Fatal error during initialization", true);
         }

         if (DebugFlags.enabled) {
            Log.e("MidiPlayerService", "Initialization error", err);
         }
         Toaster.report(err);
         // The process exits only when an observer is attached; otherwise the method returns with
         // initialized still false.
         final RetainedInstanceObserver observer = player.observer != null ? player.observer.attachment : null;
         if (observer != null) {
            // Chiude l'activity eventualmente aperta e termina il processo
            final RetainedFragment fragment = observer.retainedFragment;
            if (fragment != null) {
               activity = fragment.getActivity();
            }
            if (activity != null) {
               activity.finishAffinity();
            }
            System.exit(0);
         }
         return;
      }

      player.initialized = true;

      if (savedStatus != null) {

         // Se è presente un file aperto lo riapre
         if (MidiPlaybackStatusFile$Data.getCurrentFile(savedStatus.data) != null) {
            if (DebugFlags.enabled) {
               Log.d("MidiPlayerService", "Reopening using file status " + savedStatus);
            }
            final MidiPlaybackStatusFile$Data data = savedStatus.data;
            player.openFile(MidiPlaybackStatusFile$Data.getCurrentFile(savedStatus.data), false, MidiPlaybackStatusFile$Data.getPlaylist(savedStatus.data), data.position, data.wavFile, data.recordWithHeadphones, true);
         }

         // Applica lo stato della riproduzione
         status.setPlaybackMode(MidiPlaybackStatusFile$Data.getPlaybackMode(savedStatus.data));
      }
      else {
         // Without a saved status the pending load flag is cleared instead.
         status.setPendingLoad(false);
      }

      player.notifyChanged();
      // The current openSynthPorts value is applied again now that the SoundFont handler and
      // output exist.
      player.setOpenSynthPorts(player.openSynthPorts);
   }
}
