/*
 * Drives the player's transport UI: it inflates the control layout, wires buttons, chips and the
 * slider to numbered handlers, and redraws them from the controller's state. onCreateView adds the
 * fragment to the activity's controlFragments list and onDestroy removes it. onStart registers it
 * as a UI observer with the controller, and onStop unregisters it and cancels the pending position
 * update. refresh calls updateControls, which reads status, playlist, playback mode and loop
 * markers, rebuilds panels only when the state keys report a change, and then hands off to
 * updateSlider, which moves the slider and position text and reposts updateRunnable while playing
 * or recording. Positions are microseconds in the controller and milliseconds on the slider, and
 * formatTime renders microseconds as minutes and seconds with optional tenths.
 */
package it.selvitia.midi.view;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackMode;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.system.TickedSlider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BassMidiStream;
import unnamed.MidiControlClickListener;
import unnamed.MarkerEntry;
import unnamed.DebugFlags;
import unnamed.ServiceBinder;
import unnamed.MidiPlayerController;
import unnamed.PatternMatcher;
import unnamed.InstrumentScreenState;
import unnamed.AudioChannel;
import unnamed.SliderListener;
import unnamed.IconState;
import unnamed.SliderTouchListener;
import unnamed.ViewIconHelper;
import unnamed.DispatchRunnable3;
import unnamed.DrawableUtils;
import unnamed.Refreshable;
import unnamed.LayoutChangeCallback;
import unnamed.MidiControlListener;
import unnamed.AppPreferences;
import unnamed.MidiControlClickListener2;
import unnamed.SpanUtils;
import unnamed.LoopMarkers;
import unnamed.PlaybackActionHandler;

/**
 * This Fragment contains the playback and recording controls: the progress slider, the
 * transport buttons and an auxiliary panel with repeat, shuffle, trim and marker chips.
 */
public class MidiControlFragment extends Fragment implements Refreshable, SliderListener, SliderTouchListener, MidiControlListener {

    private static final String TAG = "MidiControlFragment";

    /**
     * Panel shown while initializing or loading.
     */
    public ViewGroup progressPanel;

    /**
     * Panel with the playback controls.
     */
    public ViewGroup controlsPanel;

    /**
     * Panel with auxiliary playback/recording controls.
     */
    public ViewGroup auxPanel;

    /**
     * Each helper pairs a button view with PlaybackActionHandler instances numbered in
     * onCreateView, and setIcon swaps in one of the IconState constants declared below.
     */
    public ViewIconHelper playButton, stopButton, prevButton, nextButton, rewindButton, fastForwardButton, fileInfoButton;

    /**
     * Slider values are milliseconds, with valueFrom 0 and step 1; updateControls sets its
     * rangeStart, rangeEnd and markers in the same unit.
     */
    public TickedSlider slider;
    /**
     * updateControls recomputes hasDuration on each state change. isTracking is true while the
     * user holds the slider, so updateSlider leaves the thumb alone. updateScheduled stops
     * updateRunnable from being posted twice and is cleared in onStop.
     */
    public boolean hasDuration, isTracking, updateScheduled = false;
    /**
     * Last slider value, in milliseconds, sent as a scrub seek while paused. It is reset to -1 at
     * touch start so the first move always seeks, since slider values never go below 0.
     */
    public int lastScrubValue;
    public TextView positionText, durationText, progressText;
    public ProgressBar progressBar;

    /**
     * Each timestamp part has its own span array because attaching the same span object twice to
     * one Spannable moves it instead of duplicating it; formatTime reuses these arrays for every
     * new builder.
     */
    public Object[] minutesSpans, secondsSpans, decisecondsSpans;
    /**
     * Read from a boolean resource; it also sets the refresh interval in updateSlider, 100 ms with
     * tenths shown and 250 ms without.
     */
    public boolean showDeciseconds;
    /**
     * Recovered from the activity in onCreateView and set to null in onDestroy; updateControls,
     * onStart and onStop return early when it is null.
     */
    public MidiPlayerController controller;
    public AppPreferences preferences;
    /**
     * Holds auxPanelVisible, which updateControls reads to show or hide the auxiliary panel.
     */
    public InstrumentScreenState settingsSource;

    public MaterialButton repeatButton, shuffleButton, trimButton;
    public Chip loopStartChip, loopEndChip, startMarkerChip, endMarkerChip, addMarkerChip;
    public ChipGroup chipGroup;
    /**
     * Marker chips currently in chipGroup, kept in the same order as the marker positions by
     * updateControls; seekToMarker reads positions from it by 1-based number.
     */
    public final ArrayList<MarkerEntry> markerEntries = new ArrayList<>();
    public ImageView moreImage;

    /**
     * moreIconActivated is shown on the more button when the auxiliary panel is hidden but repeat,
     * shuffle or loop is on, so an active mode stays visible.
     */
    public Drawable moreIcon, moreIconActivated;
    /**
     * One tinted icon per marker slot, built from MARKER_ICON_IDS; the same count of 8 also hides
     * the add-marker chip once 8 markers exist.
     */
    public final Drawable[] markerIcons = new Drawable[8];

    // State keys for updates that must run once per state (not on every refresh).
    public final LayoutChangeCallback controlsState = new LayoutChangeCallback((byte) 0, 9);   // overall control state
    public final LayoutChangeCallback loopMarkersState = new LayoutChangeCallback((byte) 0, 9);   // loop and start/end marker chips
    public final LayoutChangeCallback markerChipsState = new LayoutChangeCallback((byte) 0, 9);   // marker chips

    // --- Inflation ---

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (DebugFlags.enabled)
            Log.d(TAG, "onCreateView");

        // With no container the fragment has nowhere to attach its layout, so it returns no view
        // and leaves its fields unset; controller stays null, which onStart and onStop test.
        if (container == null) {
            if (DebugFlags.enabled)
                Log.w(TAG, "Fragment's view no longer visible");
            return null;
        }

        // get the activity controller
        controller = MidiPlayerController.recover(requireActivity());

        // Both preferences and settingsSource come from the application object, which must be a
        // MidiApplication or the cast fails.
        Application application = requireActivity().getApplication();
        preferences = ((MidiApplication) application).appPreferences;
        settingsSource = ((MidiApplication) requireActivity().getApplication()).settings;

        // inflate the layout and initialize components
        View view = inflater.inflate(R.layout.fragment_midi_control, container, false);

        progressPanel = view.findViewById(R.id.midi_progress_panel);

        controlsPanel = view.findViewById(R.id.midi_controls_panel);

        auxPanel = view.findViewById(R.id.midi_controls_aux_panel);

        slider = view.findViewById(R.id.midi_slider);

        positionText = view.findViewById(R.id.midi_time_position);

        durationText = view.findViewById(R.id.midi_time_duration);

        progressBar = view.findViewById(R.id.midi_progress_bar);

        progressText = view.findViewById(R.id.midi_progress_text);

        Button moreButton = view.findViewById(R.id.button_more);

        moreImage = view.findViewById(R.id.image_more);

        repeatButton = view.findViewById(R.id.button_repeat);

        shuffleButton = view.findViewById(R.id.button_shuffle);

        trimButton = view.findViewById(R.id.button_trim);

        loopStartChip = view.findViewById(R.id.chip_loop_start);

        loopEndChip = view.findViewById(R.id.chip_loop_end);

        startMarkerChip = view.findViewById(R.id.chip_start_marker);

        endMarkerChip = view.findViewById(R.id.chip_end_marker);

        addMarkerChip = view.findViewById(R.id.chip_add_marker);

        chipGroup = view.findViewById(R.id.chip_group);

        Context context = requireContext();
        Resources resources = getResources();

        minutesSpans = new Object[]{new TextAppearanceSpan(context, R.style.MidiControlView_Timestamp)};
        secondsSpans = new Object[]{new TextAppearanceSpan(context, R.style.MidiControlView_Timestamp)};
        decisecondsSpans = new Object[]{new TextAppearanceSpan(context, R.style.MidiControlView_Timestamp)};
        showDeciseconds = resources.getBoolean(R.bool.show_deciseconds);

        // Tint id 0 versus R.color.app_control_activated gives the normal and activated forms of
        // the same icon.
        moreIcon = DrawableUtils.getTinted(context, R.drawable.baseline_more_vert_36, 0);
        moreIconActivated = DrawableUtils.getTinted(context, R.drawable.baseline_more_vert_36, R.color.app_control_activated);

        // Indexes MARKER_ICON_IDS by markerIcons.length, so both arrays must keep the same size of
        // 8.
        for (int i = 0; i < markerIcons.length; i++) {
            markerIcons[i] = DrawableUtils.getTinted(context, MARKER_ICON_IDS[i], 0);
        }

        // Each handler gets the fragment and a number that selects its action; play and stop take
        // a second handler, while prev and next pass null.
        playButton = new ViewIconHelper(view.findViewById(R.id.button1), new PlaybackActionHandler(this, 6), new PlaybackActionHandler(this, 0));

        stopButton = new ViewIconHelper(view.findViewById(R.id.button2), new PlaybackActionHandler(this, 1), new PlaybackActionHandler(this, 2));

        prevButton = new ViewIconHelper(view.findViewById(R.id.button_prev), new PlaybackActionHandler(this, 3), null);

        nextButton = new ViewIconHelper(view.findViewById(R.id.button_next), new PlaybackActionHandler(this, 4), null);

        // The range starts at 0 in whole-millisecond steps; updateControls sets the upper bound
        // later from the duration.
        slider.setStepSize(1);
        slider.setValueFrom(0);
        // The fragment is both change listener and touch listener, so onProgressChanged,
        // onStartTrackingTouch and onStopTrackingTouch together handle scrubbing.
        slider.addOnChangeListener(this);
        slider.addOnSliderTouchListener(this);
        // The label shown while dragging comes from the PlaybackActionHandler numbered 5.
        slider.setLabelFormatter(new PlaybackActionHandler(this, 5));
        slider.loadThemeColors();

        // The more button and the three aux toggles use MidiControlClickListener2 numbers 5 to 8,
        // and the marker chips below use 0 to 4.
        moreButton.setOnClickListener(new MidiControlClickListener2(this, 5));
        repeatButton.setOnClickListener(new MidiControlClickListener2(this, 6));
        TooltipCompat.setTooltipText(repeatButton, resources.getText(R.string.action_repeat));
        shuffleButton.setOnClickListener(new MidiControlClickListener2(this, 7));
        TooltipCompat.setTooltipText(shuffleButton, resources.getText(R.string.action_shuffle));
        trimButton.setOnClickListener(new MidiControlClickListener2(this, 8));
        TooltipCompat.setTooltipText(trimButton, resources.getText(R.string.action_trim));

        fileInfoButton = new ViewIconHelper(view.findViewById(R.id.button_file_info), new PlaybackActionHandler(this, 7), null);

        fastForwardButton = new ViewIconHelper(view.findViewById(R.id.button_fast_forward), new PlaybackActionHandler(this, 8), null);

        rewindButton = new ViewIconHelper(view.findViewById(R.id.button_rewind), new PlaybackActionHandler(this, 9), null);

        // The start and end marker chips have separate actions for the chip body and the close
        // icon; updateControls shows the close icon only when that marker is set.
        startMarkerChip.setOnClickListener(new MidiControlClickListener2(this, 0));
        startMarkerChip.setOnCloseIconClickListener(new MidiControlClickListener2(this, 1));
        endMarkerChip.setOnClickListener(new MidiControlClickListener2(this, 2));
        endMarkerChip.setOnCloseIconClickListener(new MidiControlClickListener2(this, 3));
        addMarkerChip.setOnClickListener(new MidiControlClickListener2(this, 4));
        TooltipCompat.setTooltipText(addMarkerChip, resources.getText(R.string.action_add_marker));

        // Adds this fragment to the activity's controlFragments list; onDestroy removes it again.
        MidiActivityMain activity = (MidiActivityMain) requireActivity();
        activity.controlFragments.add(this);
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        if (DebugFlags.enabled)
            Log.d(TAG, "onDestroy");

        // Removes the entry added in onCreateView before dropping the controller and preferences
        // references.
        MidiActivityMain activity = (MidiActivityMain) requireActivity();
        activity.controlFragments.remove(this);

        controller = null;
        preferences = null;

        super.onDestroy();
    }

    // --- Refreshable interface ---

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        // Every refresh reruns the state comparison in updateControls, which then updates the
        // slider position.
        updateControls();
    }

    // --- Lifecycle ---

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        if (DebugFlags.enabled)
            Log.d(TAG, "onStart");

        super.onStart();

        // controller is null when onCreateView returned early, so there is nothing to observe.
        if (controller == null)
            return;

        // From here until onStop the controller can call back into this fragment.
        controller.registerObserverUi(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        if (DebugFlags.enabled)
            Log.d(TAG, "onStop");

        super.onStop();

        if (controller == null)
            return;

        // unregister the playback observer
        controller.unregisterObserverUi(this);

        // disable the update task
        updateScheduled = false;
        // Removes any updateRunnable already posted on the slider. Clearing updateScheduled first
        // lets the next updateSlider after a restart post a fresh update.
        slider.removeCallbacks(updateRunnable);
    }

    // --- SliderListener callbacks ---

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProgressChanged(@NonNull Slider slider, float value, boolean fromUser) {
        // Programmatic setValue calls from updateSlider also fire this callback, so only drags
        // made by the user are acted on.
        if (fromUser) {

            // The slider value is milliseconds, and multiplying by 1000 gives the microseconds
            // that formatTime and seekTo expect; for example 83250 becomes 83250000, shown as
            // 1:23, or 1:23.2 with tenths.
            int time = (int) value;

            // show current selection time
            positionText.setText(formatTime((long) time * 1000));

            // seek for fast scrub when on pause
            if (controller != null && controller.getStatus() == MidiPlayerStatus.PAUSED) {
                // seek only if the value changed to reduce load
                if (lastScrubValue != time) {
                    // While paused, each drag step seeks the engine directly so the paused
                    // position follows the thumb. While playing, only the release position is
                    // sought, in onStopTrackingTouch.
                    MidiPlayerService engine = controller.playerEngine;
                    if (engine != null)
                        engine.seekTo((long) time * 1000);
                    // Remembered so repeated callbacks at the same millisecond do not issue
                    // another seek.
                    lastScrubValue = time;
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
        // Stops updateSlider from moving the thumb or the position text under the user's finger.
        isTracking = true;
        lastScrubValue = -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        isTracking = false;

        // A TickedSlider can report a cancelled gesture, and then the drag ends without a final
        // seek.
        if (slider instanceof TickedSlider) {
            if (((TickedSlider) slider).cancelled)
                return;
        }

        // Final seek on release, converting slider milliseconds to microseconds.
        seekTo((long) ((Slider) slider).getValue() * 1000);
    }

    // --- Position updates ---

    /**
     * Updates the audio source progress and schedules the next update while playing or recording
     */
    public void updateSlider() {
        // get the audio source position in microseconds
        long pos = controller.getCurrentPosition();

        // update progressBar and textViewPos only when not scrubbing
        if (!isTracking) {
            // Without a duration the slider range is 0 to 1 and the slider is disabled, so the
            // thumb is parked at 0.
            if (hasDuration)
                slider.setValue((int) (pos / 1000));
            else
                slider.setValue(0);

            positionText.setText(formatTime(pos));
        }

        // start next update after 0.25/0.1 seconds if playing or recording
        MidiPlayerStatus status = controller.getStatus();
        // Posts only when no update is already pending and the status is PLAYING or RECORDING, so
        // after a pause or stop the cycle ends once the pending run has executed.
        if (!updateScheduled && (status == MidiPlayerStatus.PLAYING || status == MidiPlayerStatus.RECORDING)) {
            updateScheduled = true;
            int interval = showDeciseconds ? 100 : 250;
            // The delay lines the next run up with the next interval boundary of the playback
            // position. For example, at 1337 ms with a 250 ms interval, 1337 % 250 = 87, so it
            // waits 163 ms and lands near 1500 ms.
            slider.postDelayed(updateRunnable, interval - (pos / 1000) % interval);
        }
    }

    /**
     * Drawables for marker numbers 1 to 8, copied into markerIcons one to one.
     */
    public static final int[] MARKER_ICON_IDS = {
            R.drawable.numeric_1_box,
            R.drawable.numeric_2_box,
            R.drawable.numeric_3_box,
            R.drawable.numeric_4_box,
            R.drawable.numeric_5_box,
            R.drawable.numeric_6_box,
            R.drawable.numeric_7_box,
            R.drawable.numeric_8_box}
            ;

    /**
     * Each constant holds a drawable, a tint colour, a string resource and an enabled flag. The
     * disabled variants tint with navigation_icon_disabled, give string 0 and pass false.
     */
    public static final IconState PREV_ENABLED = new IconState(R.drawable.ic_skip_previous_white_36dp, 0, R.string.action_prev, true);
    public static final IconState PREV_DISABLED = new IconState(R.drawable.ic_skip_previous_white_36dp, R.color.navigation_icon_disabled, 0, false);
    public static final IconState NEXT_ENABLED = new IconState(R.drawable.ic_skip_next_white_36dp, 0, R.string.action_next, true);
    public static final IconState NEXT_DISABLED = new IconState(R.drawable.ic_skip_next_white_36dp, R.color.navigation_icon_disabled, 0, false);
    public static final IconState PLAY = new IconState(R.drawable.baseline_play_circle_filled_36, 0, R.string.action_play, true);
    /**
     * In case 5 the stop button shows DELETE when a playback session exists; otherwise it shows
     * RECORD with a duration and RECORD_DISABLED without one.
     */
    public static final IconState RECORD = new IconState(R.drawable.ic_microphone_variant_white_36dp, 0, R.string.action_record, true);
    public static final IconState RECORD_DISABLED = new IconState(R.drawable.ic_microphone_variant_white_36dp, R.color.navigation_icon_disabled, 0, false);
    public static final IconState PAUSE = new IconState(R.drawable.baseline_pause_circle_filled_36, 0, R.string.action_pause, true);
    public static final IconState STOP = new IconState(R.drawable.baseline_stop_36, 0, R.string.action_stop, true);
    public static final IconState DELETE = new IconState(R.drawable.baseline_delete_36, 0, R.string.action_delete, true);
    public static final IconState FILE_INFO_ENABLED = new IconState(R.drawable.baseline_info_24, 0, R.string.action_file_info, true);
    public static final IconState FILE_INFO_DISABLED = new IconState(R.drawable.baseline_info_24, R.color.navigation_icon_disabled, 0, false);
    public static final IconState REWIND_ENABLED = new IconState(R.drawable.fast_rewind_24px, 0, R.string.action_rewind, true);
    public static final IconState REWIND_DISABLED = new IconState(R.drawable.fast_rewind_24px, R.color.navigation_icon_disabled, 0, false);
    public static final IconState FAST_FORWARD_ENABLED = new IconState(R.drawable.fast_forward_24px, 0, R.string.action_fast_forward, true);
    public static final IconState FAST_FORWARD_DISABLED = new IconState(R.drawable.fast_forward_24px, R.color.navigation_icon_disabled, 0, false);

    /**
     * Posted on the slider by updateSlider and removed in onStop.
     */
    public final DispatchRunnable3 updateRunnable = new DispatchRunnable3(14, this);

    /**
     * Called to update controls
     */
    public void updateControls() {
        // no controller available
        if (controller == null)
            return;

        // All inputs are read up front, so one snapshot feeds both the change check and the view
        // updates.
        MidiPlayerStatus status = controller.getStatus();
        AudioChannel audioSource = controller.getAudioSource();
        // 0 stands for no loaded source in the state key.
        int sourceId = audioSource != null ? audioSource.id : 0;
        // True when the controller has a playback session. Below, it blocks prev and next and
        // turns the stop button into DELETE in case 5; cases 8 and 9 also force it to true.
        boolean hasAudioErrorSession = controller.getPlaybackSession() != null;
        MidiPlaybackStatus playerStatus = controller.getPlaybackStatus();
        // Prev, next and shuffle need more than one playlist entry, and a missing playback status
        // counts as a single file.
        boolean hasMultipleFiles = playerStatus != null && playerStatus.getPlaylistSize() > 1;
        MidiPlaybackMode playMode = playerStatus != null ? playerStatus.getPlaybackMode() : null;

        PatternMatcher config = controller.getSynthConfig();

        // -1 marks an unset start or end marker, and no config gives -1 for both; the same value
        // is checked for the chip text, the loop toggle and the slider range.
        long markerStart = config != null ? ((LoopMarkers) config.program).start : -1L;
        long markerEnd = config != null ? ((LoopMarkers) config.program).end : -1L;
        // Copied so the list passed to the state checks and walked below belongs to this refresh
        // and is not the config's live list.
        List<Long> markerChips = config != null ? new ArrayList<>(((LoopMarkers) config.program).markers) : new ArrayList<Long>();
        // Null only when there is no config. In that case markerStart and markerEnd are -1,
        // loopEnabled2 is false, and the short-circuit keeps the null from being unboxed when loop
        // is computed.
        Boolean loopEnabled = config != null ? ((LoopMarkers) config.program).enabled : null;

        // Cast and unboxed, so auxPanelVisible must hold a non-null Boolean.
        boolean auxVisible = (Boolean) settingsSource.auxPanelVisible.value;

        // As the state-key fields describe, this block runs once per distinct combination of these
        // values, so repeated refreshes with nothing changed skip straight to updateSlider.
        if (controlsState.matches(
            status,
            sourceId,
            hasAudioErrorSession,
            hasMultipleFiles,
            playMode,
            auxVisible,
            // slider timeline (loop start/end/enabled + chips)
            markerStart,
            markerEnd,
            markerChips,
            loopEnabled)) {

            // The value from getPositionMicros is used as the track length: it sets the slider's
            // upper bound and the duration text, and 0 means no duration.
            long position = controller.getPositionMicros();
            hasDuration = position != 0;

            // Branches on the enum's declaration order, so reordering MidiPlayerStatus changes
            // which branch runs.
            switch (status.ordinal()) {
                // Shows the indeterminate progress panel in place of the controls.
                case 0:
                    progressPanel.setVisibility(View.VISIBLE);
                    controlsPanel.setVisibility(View.INVISIBLE);
                    progressBar.setIndeterminate(true);
                    progressText.setText(R.string.progress_initializing);
                    break;
                case 1:
                // Returns without touching the views or calling updateSlider, so the previous
                // display stays as it is.
                case 10:
                    return;
                case 2:
                case 3:
                case 4:
                    progressPanel.setVisibility(View.VISIBLE);
                    controlsPanel.setVisibility(View.INVISIBLE);
                    progressBar.setIndeterminate(true);
                    progressText.setText(R.string.progress_loading);
                    break;
                case 5:
                    progressPanel.setVisibility(View.INVISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    playButton.setIcon(PLAY);
                    stopButton.setIcon(hasAudioErrorSession ? DELETE : (hasDuration ? RECORD : RECORD_DISABLED));
                    slider.setEnabled(true);
                    break;
                case 6:
                    progressPanel.setVisibility(View.INVISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    playButton.setIcon(PAUSE);
                    stopButton.setIcon(STOP);
                    slider.setEnabled(true);
                    break;
                case 7:
                    progressPanel.setVisibility(View.INVISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    playButton.setIcon(PLAY);
                    stopButton.setIcon(STOP);
                    slider.setEnabled(true);
                    break;
                case 8:
                    progressPanel.setVisibility(View.INVISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    playButton.setIcon(PAUSE);
                    stopButton.setIcon(STOP);
                    // Statuses 8 and 9 lock the slider and set hasAudioErrorSession, which
                    // disables prev and next below.
                    slider.setEnabled(false);
                    hasAudioErrorSession = true;
                    break;
                case 9:
                    progressPanel.setVisibility(View.INVISIBLE);
                    controlsPanel.setVisibility(View.VISIBLE);
                    playButton.setIcon(RECORD);
                    stopButton.setIcon(STOP);
                    slider.setEnabled(false);
                    hasAudioErrorSession = true;
                    break;
                default:
                    break;
            }

            // While the progress panel is up, an enabled aux panel is INVISIBLE rather than GONE,
            // so it keeps its space; the method then returns before updateSlider.
            if (progressPanel.getVisibility() == View.VISIBLE) {
                auxPanel.setVisibility(auxVisible ? View.INVISIBLE : View.GONE);
                return;
            } else {

                // enable disable controls
                prevButton.setIcon(!hasAudioErrorSession && hasMultipleFiles ? PREV_ENABLED : PREV_DISABLED);
                nextButton.setIcon(!hasAudioErrorSession && hasMultipleFiles ? NEXT_ENABLED : NEXT_DISABLED);

                // update the slider/seekbar duration
                if (hasDuration) {
                    // The slider range is in milliseconds. For example, 185500000 µs gives valueTo
                    // 185500 and the text 3:05, or 3:05.5 with tenths.
                    slider.setValueTo(position / 1000);
                    durationText.setText(formatTime(position));
                } else {
                    // valueTo 1 keeps the range non-empty while the slider is disabled, and
                    // formatTime(null) shows dashes.
                    slider.setValueTo(1);
                    slider.setEnabled(false);
                    durationText.setText(formatTime(null));
                }

                auxPanel.setVisibility(auxVisible ? View.VISIBLE : View.GONE);

                // Aux actions are offered only in STOPPED, PLAYING or PAUSED, and any other status
                // greys them out.
                boolean actionsEnabled = status == MidiPlayerStatus.STOPPED || status == MidiPlayerStatus.PLAYING || status == MidiPlayerStatus.PAUSED;
                boolean shuffleEnabled = playMode != null && actionsEnabled && hasMultipleFiles;
                boolean repeatEnabled = playMode != null && actionsEnabled;
                // The trim toggle needs at least one of the start and end markers to be set.
                boolean loopEnabled2 = playMode != null && actionsEnabled && (markerStart != -1L || markerEnd != -1L);
                boolean shuffle = shuffleEnabled && playMode == MidiPlaybackMode.SHUFFLE;
                boolean repeat = repeatEnabled && playMode == MidiPlaybackMode.REPEAT;
                // A checked state requires the toggle to be enabled as well as the mode to be
                // active, so a disabled button never shows as checked.
                boolean loop = loopEnabled2 && loopEnabled;

                // update the more button icon
                moreImage.setImageDrawable(!auxVisible && (repeat || shuffle || loop) ? moreIconActivated : moreIcon);

                // update auxiliary panel
                if (auxVisible) {
                    repeatButton.setEnabled(repeatEnabled);
                    repeatButton.setChecked(repeat);

                    shuffleButton.setEnabled(shuffleEnabled);
                    shuffleButton.setChecked(shuffle);

                    trimButton.setEnabled(loopEnabled2);
                    trimButton.setChecked(loop);

                    // File info needs a loaded source, and rewind and fast-forward also need a
                    // duration.
                    fileInfoButton.setIcon(audioSource != null ? FILE_INFO_ENABLED : FILE_INFO_DISABLED);
                    rewindButton.setIcon(actionsEnabled && hasDuration ? REWIND_ENABLED : REWIND_DISABLED);
                    fastForwardButton.setIcon(actionsEnabled && hasDuration ? FAST_FORWARD_ENABLED : FAST_FORWARD_DISABLED);

                    // The loop chips and the start and end chip texts are rebuilt only when the
                    // source or the start or end marker changes.
                    if (loopMarkersState.matches(
                        sourceId,
                        markerStart,
                        markerEnd)) {

                        // show or hide loop chips
                        Long loopStart2 = audioSource instanceof BassMidiStream ? ((BassMidiStream) audioSource).loopStart : null;
                        // Loop points come only from a BassMidiStream source; any other source
                        // hides both loop chips.
                        Long loopEnd2 = audioSource instanceof BassMidiStream ? ((BassMidiStream) audioSource).loopEnd : null;

                        // The loop start chip is shown only for a start above 0, and its listener
                        // captures that value with action 0.
                        if (loopStart2 != null && loopStart2 > 0) {
                            loopStartChip.setText(formatTime(loopStart2));
                            loopStartChip.setOnClickListener(new MidiControlClickListener(this, loopStart2, 0));
                            loopStartChip.setVisibility(View.VISIBLE);
                        } else
                            loopStartChip.setVisibility(View.GONE);

                        // The loop end chip is shown only when the loop end is before the duration
                        // read earlier, and its listener captures that value with action 1.
                        if (loopEnd2 != null && loopEnd2 < position) {
                            loopEndChip.setText(formatTime(loopEnd2));
                            loopEndChip.setOnClickListener(new MidiControlClickListener(this, loopEnd2, 1));
                            loopEndChip.setVisibility(View.VISIBLE);
                        } else
                            loopEndChip.setVisibility(View.GONE);

                        // A set marker shows its time and a close icon to clear it; an unset one
                        // shows the label string and no close icon.
                        if (markerStart != -1L) {
                            startMarkerChip.setText(formatTime(markerStart));
                            startMarkerChip.setCloseIconVisible(true);
                        } else {
                            startMarkerChip.setText(R.string.action_start_marker);
                            startMarkerChip.setCloseIconVisible(false);
                        }

                        if (markerEnd != -1L) {
                            endMarkerChip.setText(formatTime(markerEnd));
                            endMarkerChip.setCloseIconVisible(true);
                        } else {
                            endMarkerChip.setText(R.string.action_end_marker);
                            endMarkerChip.setCloseIconVisible(false);
                        }
                    }

                    // The marker chip list is synced only when the marker positions change.
                    if (markerChipsState.matches(
                        markerChips)) {

                        // remove add button
                        chipGroup.removeView(addMarkerChip);

                        // remove the chips of markers no longer present
                        for (Iterator<MarkerEntry> it = markerEntries.iterator(); it.hasNext(); ) {
                            MarkerEntry entry = it.next();
                            // The first pass drops each entry whose position is no longer in the
                            // list, removing its chip from the group as well.
                            if (!markerChips.contains(entry.position)) {
                                it.remove();
                                chipGroup.removeView(entry.chip);
                            }
                        }

                        // update markers chips
                        int chipIndex = chipGroup.indexOfChild(endMarkerChip) + 1;
                        // Marker chips sit right after endMarkerChip, so marker i goes to index
                        // chipIndex + i. For example, with entries [A, C] and markers [A, B, C]:
                        // i=0 matches A; i=1 finds C where B belongs, so a chip for B is inflated
                        // and inserted at 1, giving [A, B, C]; i=2 then matches C.
                        for (int i = 0; i < markerChips.size(); i++) {
                            Long chipPos = markerChips.get(i);
                            // A new chip is made when the entries run out or when the entry at i
                            // holds another position; because the markers list drives the walk,
                            // the entries end up in the same order.
                            if (i == markerEntries.size() || markerEntries.get(i).position != chipPos) {
                                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.marker_chip, null);
                                chip.setText(formatTime(chipPos));
                                chip.setOnClickListener(new MidiControlClickListener(this, chipPos, 2));
                                chip.setOnCloseIconClickListener(new MidiControlClickListener(this, chipPos, 3));
                                chip.setChipIcon(markerIcons[i]);
                                chipGroup.addView(chip, chipIndex + i);
                                markerEntries.add(i, new MarkerEntry(chipPos, chip));
                            } else {
                                Chip chip = markerEntries.get(i).chip;
                                // Existing chips get their icon set again because an insertion
                                // before them shifts their number.
                                chip.setChipIcon(i < markerIcons.length ? markerIcons[i] : null);
                            }
                        }

                        // add the add button
                        if (markerChips.size() < 8)
                            chipGroup.addView(addMarkerChip);
                    }

                    // Every chip, marker chips included, is enabled only when actions are allowed
                    // and there is a duration to seek within.
                    loopStartChip.setEnabled(actionsEnabled && hasDuration);
                    loopEndChip.setEnabled(actionsEnabled && hasDuration);
                    startMarkerChip.setEnabled(actionsEnabled && hasDuration);
                    endMarkerChip.setEnabled(actionsEnabled && hasDuration);
                    addMarkerChip.setEnabled(actionsEnabled && hasDuration);
                    for (MarkerEntry entry : markerEntries)
                        entry.chip.setEnabled(actionsEnabled && hasDuration);
                }

                // set the loop range
                slider.rangeStart = markerStart != -1L ? (int) (markerStart / 1000) : -1;
                // The loop range is drawn on the slider in milliseconds, with -1 for an unset
                // side, and invalidate makes the slider redraw with it.
                slider.rangeEnd = markerEnd != -1L ? (int) (markerEnd / 1000) : -1;
                slider.invalidate();

                // set the marker list
                if (markerChips.isEmpty())
                    slider.setMarkers((int[]) null);
                else {
                    // Marker positions go to the slider in milliseconds, so 42000000 µs becomes
                    // 42000; an empty list passes null instead.
                    int[] newMarkers2 = new int[markerChips.size()];
                    for (int i = 0; i < newMarkers2.length; i++)
                        newMarkers2[i] = (int) (markerChips.get(i) / 1000);
                    slider.setMarkers(newMarkers2);
                }
            }
        }

        // Runs after a state change and on every unchanged refresh, but not after the early
        // returns for statuses 1 and 10 or while the progress panel is shown.
        updateSlider();
    }

    /**
     * Seeks the engine to a position in microseconds, then refreshes the bound service; controller
     * must be non-null here.
     */
    public void seekTo(long position) {

        MidiPlayerService engine = controller.playerEngine;
        if (engine != null)
            engine.seekTo(position);

        // force the service to refresh
        ServiceBinder binder = controller.boundService;
        if (binder != null) {
            MidiService service = binder.service;
            // Replaces the values the service last recorded with an empty array before its refresh
            // runs.
            service.uiState.values = new Object[0];
            service.refresh();
        }
    }

    /**
     * number is 1-based, so 3 seeks to markerEntries.get(2); numbers above the chip count are
     * ignored.
     */
    public void seekToMarker(int number) {
        if (markerEntries.size() < number)
            return;
        seekTo(markerEntries.get(number - 1).position);
    }

    /**
     * Formats microseconds as m:ss, plus a tenths digit when showDeciseconds is set; null prints
     * -:-- or -:--.-. For example, 75430000 gives 75 seconds, so 1:15, and 754 % 10 = 4 gives
     * 1:15.4.
     */
    public SpannableStringBuilder formatTime(Long position) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        Long seconds = position != null ? position / 1000000 : null;

        // Minutes are neither padded nor capped, so 3725 seconds prints as 62:05.
        SpanUtils.appendWithSpans(ssb, seconds != null ? String.format(Locale.US, "%d", seconds / 60) : "-", minutesSpans);
        ssb.append(":");
        SpanUtils.appendWithSpans(ssb, seconds != null ? String.format(Locale.US, "%02d", seconds % 60) : "--", secondsSpans);

        if (showDeciseconds) {
            ssb.append(".");
            // The tenths digit comes from dividing the position by 100000 and keeping the last
            // digit, apart from the seconds value.
            SpanUtils.appendWithSpans(ssb, seconds != null ? String.format(Locale.US, "%d", ((position / 100000)) % 10) : "-", decisecondsSpans);
        }

        return ssb;
    }

}
