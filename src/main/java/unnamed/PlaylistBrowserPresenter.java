/*
 * Drives a dialog for browsing the playlist that the player is currently playing. buildState reads
 * the player's status and returns the playlist with the current file index, or null when nothing
 * usable is playing. createAdapter stores that state in currentState, and updateHint and
 * onItemSelected read it afterwards. So createAdapter must have run with a non-null result before
 * those two are used. Choosing an item hands a queue update to the activity, which runs it after
 * an interstitial.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

import java.util.List;

public final class PlaylistBrowserPresenter extends SaveStateDialog {
    public final MidiPlayerController playerController;
    /**
     * Set only by createAdapter and may be null when no playlist was available.
     */
    public PlaylistPosition currentState;
    public final MidiActivityMain activity;
    public final Object[] toggleIcons;
    public final Object[] stateIcons;
    public final Object[] folderIcons;
    public final Object[] queueIcons;

    public PlaylistBrowserPresenter(MidiActivityMain activity, MidiPlayerController playerController, Button button, Bundle bundle) {
        super(activity, button, activity.findViewById(R.id.activity_content), bundle, SaveStateDialog.DEFAULT_MODE);
        this.activity = activity;
        this.playerController = playerController;
        // Each icon array holds one span, the form SpanUtils.appendWithSpans takes for styling the
        // text it appends.
        this.toggleIcons = new Object[]{ErrorReporter.createSpan(activity, false)};
        this.stateIcons = new Object[]{new ChannelChipSpan(activity, R.dimen.round_rect_text_corner_radius, R.attr.colorControlActivated, R.attr.colorSecondaryContainer, R.dimen.round_rect_text_stroke, R.attr.colorControlActivated, -1, false)};
        this.folderIcons = new Object[]{new DrawableSpan(activity, R.drawable.folder)};
        this.queueIcons = new Object[]{new DrawableSpan(activity, R.drawable.queue_music)};
    }

    @Override
    public final TimedKey createKey() {
        // No key is made when no playlist is playing, so the caller receives null.
        PlaylistPosition state = buildState();
        if (state == null) {
            return null;
        }
        return new TimedKey(state.playlist.getId(), state.position);
    }

    @Override
    public final void updateHint() {
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The appended text is the isFolder result, "true" or "false", styled with the folder
            // icon for folders and the queue icon otherwise, then followed by the playlist name.
            SpanUtils.appendWithSpans(spannableStringBuilder, Boolean.toString(this.currentState.playlist.isFolder()), this.currentState.playlist.isFolder() ? this.folderIcons : this.queueIcons);
            spannableStringBuilder.append((CharSequence) (" " + this.currentState.playlist.getName()));
            textInputLayout.setHint(spannableStringBuilder);
        }
    }

    @Override
    public final FilterableArrayAdapter createAdapter() {
        PlaylistPosition state = buildState();
        // currentState is replaced even when null, so a stale playlist is never kept after
        // playback ends.
        this.currentState = state;
        if (state == null) {
            return null;
        }
        return new NumberedFilterAdapter(this, state.playlist.getId(), this.currentState.playlist.getItems(), this.currentState.position, this.adapterState);
    }

    @Override
    public final void onItemSelected(BaseAdapter baseAdapter, int i) {
        NumberedFilterAdapter numberedFilterAdapter = (NumberedFilterAdapter) baseAdapter;
        StorageItem item = (StorageItem) numberedFilterAdapter.getItem(i);
        StoragePlaylist playlist = this.currentState.playlist;
        // The task carries the chosen item and the current playlist; both it and the cancel task
        // are handed to the activity, which decides when they run.
        QueueUpdateTask task = new QueueUpdateTask(this, item, playlist, 18);
        DispatchRunnable3 cancelTask = new DispatchRunnable3(16, this);
        this.activity.showInterstitialThen(task, cancelTask);
    }

    public final PlaylistPosition buildState() {
        // Returns a state only when the player is not CLOSED, has a playback status, and that
        // status has a playlist with at least one item.
        if (this.playerController.getStatus() != MidiPlayerStatus.CLOSED) {
            MidiPlaybackStatus playbackStatus = this.playerController.getPlaybackStatus();
            if (playbackStatus != null) {
                StoragePlaylist playlist = playbackStatus.getPlaylist();
                if (playlist != null) {
                    List itemsList = playlist.getItems();
                    if (itemsList != null && !itemsList.isEmpty()) {
                        // Pairs the playlist with the player's current file index, which the
                        // adapter uses as the starting position.
                        return new PlaylistPosition(playlist, playbackStatus.getCurrentFileIndex());
                    }
                }
            }
        }
        return null;
    }
}
