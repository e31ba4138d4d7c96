/*
 * Click handler that starts exporting the loaded MIDI playback to an audio file, either saved as
 * an export or offered through a share intent. It stops playback and picks an AAC or FLAC encoder
 * from the configured codec's ordinal. If that encoder cannot take the engine's output sample
 * rate, it switches to 48 kHz. It then moves the player channel, and any karaoke channel, off the
 * live transport onto the encoding config, creates the output file and starts a background
 * ExportFileTask through an EncodingSession stored on the engine. On success it logs an ENCODE
 * analytics event; on failure it clears the engine's encoder and intent and reports the error.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.selvitia.midi.R;
import it.selvitia.midi.dialog.EncodeDialog;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderConfiguration;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.play.SoundException;

import java.util.stream.Stream;

import java.io.File;

public final class EncodeClickListener implements View.OnClickListener {
    /**
     * Selected encoder preference; its value is cast to an encoder configuration on each click, so
     * any other value type fails there.
     */
    public final PreferenceItem config;
    public final EncodeDialog dialog;
    /**
     * True sends the result through a SEND intent; false saves it as an export file and clears any
     * launch intent.
     */
    public final boolean share;

    public EncodeClickListener(EncodeDialog encodeDialog, PreferenceItem preferenceItem, boolean z) {
        this.dialog = encodeDialog;
        this.config = preferenceItem;
        this.share = z;
    }

    @Override
    public final void onClick(View view) {
        EncodeDialog encodeDialog = this.dialog;
        PreferenceItem preferenceItem = this.config;
        boolean z = this.share;
        // Nothing is encoded when the controller has no player engine or the engine has no current
        // player; the dialog callback at the end still runs.
        MidiPlayerController controller = MidiPlayerController.recover(encodeDialog.requireActivity());
        MidiEncoderConfiguration$EncoderConfiguration encoderConfiguration =
                (MidiEncoderConfiguration$EncoderConfiguration) preferenceItem.value;
        if (DebugFlags.enabled) {
            Log.d("MidiPlayer", "encode() called with: encoderConfiguration = [" + encoderConfiguration + "], share = [" + z + "]");
        }
        MidiPlayerService playerEngine = controller.playerEngine;
        if (playerEngine != null) {
            if (DebugFlags.enabled) {
                Log.i("MidiPlayerService", "ENCODE: encoderConfiguration=" + encoderConfiguration + ", share=" + z);
            }
            if (playerEngine.currentPlayer != null) {
                // Playback is stopped before the player channel is taken off the transport below.
                playerEngine.stop();
                Exception error;
                // Each failure leaves this labelled block through break encode with error set,
                // skipping the success path and reaching the error handling after the block.
                encode:
                {
                    String extension;
                    MediaCodecEncoder codec;
                    MediaCodecConfigHolder mediaCodecConfigHolder;
                    try {
                        MediaCodecEncoder candidate;
                        // Ordinals 0, 1 and 2 all use the AAC ADTS writer and ordinal 3 uses FLAC;
                        // any other ordinal is rejected before a file is created.
                        int i = encoderConfiguration.encoderCodec.ordinal();
                        if (i != 0 && i != 1 && i != 2) {
                            if (i != 3) {
                                throw new Exception("Unsupported codec: " + encoderConfiguration.encoderCodec);
                            }
                            candidate = new FlacEncoder();
                            extension = "flac";
                        } else {
                            candidate = new AacAdtsWriter();
                            extension = "aac";
                        }
                        int sampleRate = playerEngine.bassConfig.audioFormat.sampleRate;
                        // A null encoder info counts as unsupported, so it also takes the 48 kHz
                        // fallback. For example, an engine rate of 44100 that no supported range
                        // accepts becomes 48000.
                        MediaCodecInfo encoderInfo = candidate.encoderInfo;
                        // Fall back to 48 kHz when the encoder does not support the output rate
                        if (encoderInfo == null || !Stream.of(encoderInfo.getCapabilitiesForType(candidate.mimeType)
                                .getAudioCapabilities().getSupportedSampleRateRanges())
                                .anyMatch(new ProfileLevelPredicate(sampleRate, 1))) {
                            sampleRate = 48000;
                        }
                        // The channel count is fixed at 2 whatever the rate.
                        AudioParams audioParams = new AudioParams(sampleRate, 2, 16);
                        if (DebugFlags.enabled) {
                            Log.d("MidiPlayerService", "Bitrate: " + sampleRate + ", format:" + audioParams);
                        }
                        mediaCodecConfigHolder = new MediaCodecConfigHolder(audioParams, true);
                        // The second switch maps the same ordinals as the first, so each cast
                        // matches the encoder created there, and 0, 1 or 2 is passed as the last
                        // argument to configure.
                        int i3 = encoderConfiguration.encoderCodec.ordinal();
                        if (i3 != 0) {
                            if (i3 != 1) {
                                if (i3 != 2) {
                                    if (i3 != 3) {
                                        throw new IncompatibleClassChangeError();
                                    }
                                    // FLAC builds its MediaFormat from the config's sample rate
                                    // and channel count. A non-null param is set as the
                                    // compression level; with a null param that key is left unset.
                                    codec = (FlacEncoder) candidate;
                                    Integer param = encoderConfiguration.param;
                                    AudioParams format = mediaCodecConfigHolder.getAudioParams();
                                    codec.audioParams = format;
                                    MediaFormat mediaFormat = codec.format =
                                            MediaFormat.createAudioFormat(codec.mimeType, format.sampleRate, format.channelCount);
                                    if (param != null) {
                                        mediaFormat.setInteger("flac-compression-level", param);
                                    }
                                } else {
                                    AacAdtsWriter aacWriter = (AacAdtsWriter) candidate;
                                    codec = aacWriter;
                                    aacWriter.configure(mediaCodecConfigHolder, encoderConfiguration.param, 2);
                                }
                            } else {
                                AacAdtsWriter aacWriter = (AacAdtsWriter) candidate;
                                codec = aacWriter;
                                aacWriter.configure(mediaCodecConfigHolder, encoderConfiguration.param, 1);
                            }
                        } else {
                            AacAdtsWriter aacWriter = (AacAdtsWriter) candidate;
                            codec = aacWriter;
                            aacWriter.configure(mediaCodecConfigHolder, encoderConfiguration.param, 0);
                        }
                        // The player channel leaves the live transport and joins the encoding
                        // config with flag true. A karaoke channel, if present, follows with flag
                        // false.
                        playerEngine.transport.removeChannel(playerEngine.currentPlayer);
                        mediaCodecConfigHolder.addChannel(playerEngine.currentPlayer, true);
                        if (playerEngine.karaokeFile != null) {
                            playerEngine.transport.removeChannel(playerEngine.karaokeFile);
                            mediaCodecConfigHolder.addChannel(playerEngine.karaokeFile, false);
                        }
                        // With looping enabled and an end set, the output length comes from the
                        // loop span, in microseconds. A start of -1 counts as 0. For a
                        // BassMidiStream the span is scaled by 100 / speed. Example: end
                        // 10,000,000, start -1 and speed 200 give 5,000,000; if getByteRate()
                        // returns 192000, the estimate is 192000 / 1E6 * 5,000,000 = 960,000
                        // bytes.
                        LoopMarkers loopMarkers = (LoopMarkers) playerEngine.mixerState.program;
                        if (loopMarkers.enabled) {
                            long end = loopMarkers.end;
                            if (end != -1L) {
                                long start = loopMarkers.start;
                                long length = (long) ((end - (start == -1L ? 0L : start))
                                        * (playerEngine.currentPlayer instanceof BassMidiStream
                                        ? 100.0F / ((SoundFontConfig) playerEngine.mixerState.source).speed
                                        : 1.0F));
                                // The estimate is written while holding the holder's monitor, and
                                // a computed length of exactly -1 is stored as -1 rather than
                                // scaled.
                                synchronized (mediaCodecConfigHolder) {
                                    mediaCodecConfigHolder.lengthEstimate = length == -1L ? -1
                                            : (int) (mediaCodecConfigHolder.getAudioParams().getByteRate() / 1E06F * length);
                                }
                            }
                        }
                    } catch (Exception e2) {
                        error = e2;
                        break encode;
                    }
                    MidiStorage midiStorage = playerEngine.preferences;
                    try {
                        String name = playerEngine.currentPlayer.source.getName();
                        File file;
                        // Sharing needs a file from createShareFile, and null is an error. The
                        // SEND intent carries a FileProvider URI, the track title as subject (the
                        // file name when metadata has no title) and the encoder's MIME type.
                        if (z) {
                            file = midiStorage.createShareFile(name, extension);
                            if (file == null) {
                                throw new SoundException("Unable to get share file", 2);
                            }
                            playerEngine.launchIntent = new Intent("android.intent.action.SEND");
                            playerEngine.launchIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(playerEngine.service, "it.selvitia.midi.fileprovider", file));
                            String string = playerEngine.playbackStatus.mediaMetadata.getString("android.media.metadata.TITLE");
                            if (string == null) {
                                string = file.getName();
                            }
                            playerEngine.launchIntent.putExtra("android.intent.extra.SUBJECT", string);
                            playerEngine.launchIntent.setType(codec.mimeType);
                        } else {
                            file = midiStorage.createExportFile(name, extension);
                            playerEngine.launchIntent = null;
                        }
                        // The session is stored on the engine and linked to its task before the
                        // encoder is handed to execute.
                        EncodingSession encodingSession = new EncodingSession(file, mediaCodecConfigHolder, playerEngine);
                        playerEngine.encoder = encodingSession;
                        BackgroundTask exportFileTask = new ExportFileTask(encodingSession);
                        encodingSession.task = exportFileTask;
                        exportFileTask.execute(new MediaCodecEncoder[]{codec});
                    } catch (Exception e2) {
                        error = e2;
                        break encode;
                    }
                    // The event records destination Share or Store, KARAOKE as 1 or 0 and the
                    // length; it is sent only when a FirebaseAnalytics instance is present.
                    AnalyticsTracker analyticsTracker = playerEngine.analytics;
                    boolean z3 = playerEngine.karaokeFile != null;
                    // LENGTH is logged as the channel length in whole seconds.
                    long lengthSecs = playerEngine.currentPlayer.getChannelLength() / 1000000;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("DESTINATION", z ? "Share" : "Store");
                    bundle2.putLong("KARAOKE", z3 ? 1L : 0L);
                    bundle2.putLong("LENGTH", lengthSecs);
                    if (DebugFlags.enabled) {
                        Log.d("Analytics", "Logging event=ENCODE, params=" + bundle2);
                    }
                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsTracker.target;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a(bundle2, "ENCODE");
                    }
                    // Observers are notified only after the export task has been started.
                    playerEngine.notifyChanged();
                    encodeDialog.runWhenActivityReady(null);
                    return;
                }
                // Clearing both fields means no session or share intent stays attached after a
                // failed start; the error is then shown through the service and reported.
                playerEngine.encoder = null;
                playerEngine.launchIntent = null;
                if (DebugFlags.enabled) {
                    Log.e("MidiPlayerService", "Error when starting encoding", error);
                }
                playerEngine.service.showErrorWithCause(playerEngine.observer, R.string.encode_error, null, error);
                Toaster.report(error);
            }
        }
        // Reached when there is no engine or no current player, and after the error path.
        encodeDialog.runWhenActivityReady(null);
    }
}
