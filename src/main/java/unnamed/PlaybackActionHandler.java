/*
 * Performs one player UI action on the fragment's controller and preferences, chosen by the code
 * given at construction, and also formats positions as text. Code 1 starts, clears or stops a
 * recording. Code 3 goes to the previous file or restarts. Code 4 goes to the next file and code 6
 * toggles play and pause. Code 7 opens the file info sheet and code 8 seeks forward. Any other
 * code seeks backward. Most actions go through the controller's playerEngine and do nothing when
 * it is null.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.dialog.CountdownDialog;
import it.selvitia.midi.dialog.FileInfoBottomSheet;
import it.selvitia.midi.dialog.HeadphonesDialog;
import it.selvitia.midi.dialog.RecordingDeleteDialog;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.view.MidiControlFragment;
import it.selvitia.util.file.StorageItem;

import java.util.Locale;

public final class PlaybackActionHandler implements Notifiable, ValueLabelFormatter {

    /**
     * Codes 2 and 5, and any other unlisted value, fall through to the seek-backward default.
     */
    public final int action;

    public final MidiControlFragment fragment;

    public PlaybackActionHandler(MidiControlFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onNotify() {
        int action = this.action;
        final MidiControlFragment fragment = this.fragment;
        switch (action) {

            case 1: {
                // Codes 1 and 6 do nothing without a controller, while the other codes need one to
                // be set.
                if (fragment.controller != null) {
                    // Status ordinal 5 starts or clears a recording, ordinals 6 to 9 stop, and
                    // every other status is ignored.
                    switch (fragment.controller.getStatus().ordinal()) {
                        case 5: {
                            boolean query = false;
                            StreamHandle session = fragment.controller.getPlaybackSession();
                            AppPreferences midiPreference = fragment.preferences;
                            // An existing session leads to one of two things. If the preference
                            // asks for a warning, a delete dialog is shown. Otherwise the engine's
                            // temp files are deleted at once and listeners are notified.
                            if (session != null) {
                                if (((Boolean) midiPreference.warnDeleteRecording.value).booleanValue()) {
                                    InsetsActivity fragmentActivity = (InsetsActivity) fragment.getActivity();
                                    new RecordingDeleteDialog().showDialogWhenReady(fragmentActivity, "RECORDING_DELETE_DIALOG", null);
                                    break;
                                }
                                MidiPlayerController midiPlayerController = fragment.controller;
                                if (DebugFlags.enabled) {
                                    midiPlayerController.getClass();
                                    Log.d("MidiPlayer", "recordClear() called");
                                }
                                MidiPlayerService midiPlayerThread = midiPlayerController.playerEngine;
                                if (midiPlayerThread != null) {
                                    midiPlayerThread.deleteTempFiles();
                                    midiPlayerThread.notifyChanged();
                                }
                                break;
                            }
                            // The delay is delayTimerS only when delayMode is 1, and 0 otherwise.
                            // For example, mode 1 with a timer of 10 passes 10 to the dialog or
                            // the record request.
                            int secondsDelay = ((Integer) midiPreference.delayMode.value).intValue() == 1 ? (Integer) fragment.preferences.delayTimerS.value : 0;
                            MidiPlayerService midiPlayerThread = fragment.controller.playerEngine;
                            AudioState audioFocusState = midiPlayerThread != null ? midiPlayerThread.audioFocusState : null;
                            AudioDeviceSelection audioDeviceSelection = audioFocusState != null ? (AudioDeviceSelection) audioFocusState.deviceSelection : null;
                            // query becomes true only when the engine, its audio focus state and
                            // its device selection all exist and report connected headphones.
                            if (audioDeviceSelection != null && audioDeviceSelection.headphonesConnected) {
                                query = true;
                            }
                            // With no headphones detected and the warning enabled, recording is
                            // not requested here. Instead the headphones dialog is shown, carrying
                            // the delay in its arguments bundle.
                            if (((Boolean) fragment.preferences.warnHeadphones.value).booleanValue() && !query) {
                                InsetsActivity fragmentActivity2 = (InsetsActivity) fragment.getActivity();
                                Bundle arguments = new Bundle();
                                arguments.putInt("it.selvitia.midi.delay", secondsDelay);
                                new HeadphonesDialog().showDialogWhenReady(fragmentActivity2, "HEADPHONES_DIALOG", arguments);
                                break;
                            }
                            ((MidiActivityMain) fragment.requireActivity()).requestRecordAudio(secondsDelay);
                            break;
                        }
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            MidiPlayerController midiPlayerController2 = fragment.controller;
                            if (DebugFlags.enabled) {
                                midiPlayerController2.getClass();
                                Log.d("MidiPlayer", "stop() called");
                            }
                            MidiPlayerService midiPlayerThread2 = midiPlayerController2.playerEngine;
                            if (midiPlayerThread2 != null) {
                                midiPlayerThread2.stop();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }
            case 3: {
                PatternMatcher synthConfig = fragment.controller.getSynthConfig();
                long startPosUs = 0;
                // The restart point is the loop start when a loop is enabled and its start is not
                // -1, and 0 otherwise.
                if (synthConfig != null) {
                    LoopMarkers loopMarkers = (LoopMarkers) synthConfig.program;
                    if (loopMarkers.enabled) {
                        long loopStart = loopMarkers.start;
                        if (loopStart != -1) {
                            startPosUs = loopStart;
                        }
                    }
                }
                // The position is measured from that restart point. Below 5,000,000 the handler
                // moves to the previous file, and otherwise it seeks back to the restart point.
                // For example, position 7,200,000 with loop start 2,000,000 gives 5,200,000, so
                // playback restarts at 2,000,000.
                long curPosUs = (fragment.controller.getCurrentPosition()) - startPosUs;
                if (curPosUs < 5000000) {
                    MidiPlayerController midiPlayerController4 = fragment.controller;
                    if (DebugFlags.enabled) {
                        midiPlayerController4.getClass();
                        Log.d("MidiPlayer", "prev() called");
                    }
                    MidiPlayerService midiPlayerThread4 = midiPlayerController4.playerEngine;
                    if (midiPlayerThread4 != null) {
                        MidiPlaybackStatus playbackStatus = midiPlayerThread4.playbackStatus;
                        StorageItem fileItem = playbackStatus.getPreviousFile();
                        // With no previous file it wraps to the last file. If there is no last
                        // file either, playback stops.
                        if (fileItem == null) {
                            fileItem = playbackStatus.getLastFile();
                        }
                        if (fileItem != null) {
                            midiPlayerThread4.openFile(fileItem, null, null, 0, null, false, false);
                        } else {
                            midiPlayerThread4.stop();
                        }
                    }
                } else {
                    MidiPlayerService midiPlayerThread5 = fragment.controller.playerEngine;
                    if (midiPlayerThread5 != null) {
                        midiPlayerThread5.seekTo(startPosUs);
                    }
                }
                break;
            }
            case 4: {
                MidiPlayerController midiPlayerController5 = fragment.controller;
                if (DebugFlags.enabled) {
                    midiPlayerController5.getClass();
                    Log.d("MidiPlayer", "next() called");
                }
                MidiPlayerService midiPlayerThread6 = midiPlayerController5.playerEngine;
                if (midiPlayerThread6 != null) {
                    MidiPlaybackStatus playbackStatus2 = midiPlayerThread6.playbackStatus;
                    StorageItem fileItem2 = playbackStatus2.getNextFile();
                    // With no next file it wraps to the first file. If there is no first file
                    // either, playback stops.
                    if (fileItem2 == null) {
                        fileItem2 = playbackStatus2.getFirstFile();
                    }
                    if (fileItem2 != null) {
                        midiPlayerThread6.openFile(fileItem2, null, null, 0, null, false, false);
                    } else {
                        midiPlayerThread6.stop();
                    }
                }
                break;
            }
            case 6: {
                if (fragment.controller != null) {
                    // Ordinals 5, 7 and 9 start playback, first showing a countdown dialog when
                    // delayMode is 1. Ordinals 6 and 8 pause.
                    switch (fragment.controller.getStatus().ordinal()) {
                        case 5:
                        case 7:
                        case 9:
                            if (((Integer) fragment.preferences.delayMode.value).intValue() == 1) {
                                CountdownDialog.showCountdown((InsetsActivity) fragment.requireActivity(), (Integer) fragment.preferences.delayTimerS.value, CountdownDialog.Action.PLAY);
                                break;
                            }
                            fragment.controller.play();
                            break;
                        case 6:
                        case 8:
                            fragment.controller.pause();
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case 7: {
                FileInfoBottomSheet.show((MidiActivityMain) fragment.requireActivity(), fragment.controller);
                break;
            }
            case 8: {
                MidiPlayerService midiPlayerThread7 = fragment.controller.playerEngine;
                if (midiPlayerThread7 != null) {
                    midiPlayerThread7.seekForward();
                }
                break;
            }
            default: {
                MidiPlayerService midiPlayerThread8 = fragment.controller.playerEngine;
                if (midiPlayerThread8 != null) {
                    midiPlayerThread8.seekBackward();
                }
                break;
            }
        }
    }

    @Override
    public String formatValue(float value) {
        // value is treated as milliseconds and truncated. For example, 83456 gives minute 1, sec
        // 23 and deciSec 4, which prints "1:23", or "1:23.4" when the fragment shows deciseconds.
        long absPos = (long) value;
        // Minutes do not wrap at 60, so a 61-minute position prints as 61:00.
        long minute = absPos / 60000L;
        long sec = absPos / 1000L % 60L;
        long deciSec = absPos / 100L % 10L;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        StringBuilder minuteText = new StringBuilder();
        minuteText.append("");
        minuteText.append(minute);
        builder.append(minuteText.toString());
        builder.append(":");
        Locale locale = Locale.US;
        // Locale.US keeps the seconds as two ASCII digits, zero-padded, whatever the device
        // locale.
        builder.append(String.format(locale, "%02d", sec));
        StringBuilder deciText;
        if (fragment.showDeciseconds) {
            deciText = new StringBuilder();
            deciText.append("");
            deciText.append(deciSec);
            builder.append(".");
            builder.append(deciText.toString());
        }
        return builder.toString();
    }
}
