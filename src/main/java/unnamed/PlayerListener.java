/*
 * Declares the callbacks a player reports its changes to: commands, loading and playing flags,
 * media transitions and metadata, errors, position jumps, rendering, timeline, tracks, video size
 * and volume. No method has a body here, so an implementor must define every one, including both
 * forms of each overloaded callback.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;

import java.util.List;

public interface PlayerListener {
    void onAvailableCommandsChanged(AvailableCommands commands);

    void onCues(CueList cues);

    /**
     * Second onCues form, taking a plain List rather than a CueList.
     */
    void onCues(List cues);

    void onEvents(PlayerHandle player, PlayerEventSet events);

    void onIsLoadingChanged(boolean isLoading);

    void onIsPlayingChanged(boolean isPlaying);

    void onLoadingChanged(boolean isLoading);

    void onMediaItemTransition(PlayerConfig mediaItem, int reason);

    void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata);

    void onMetadata(Metadata metadata);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onPlaybackParametersChanged(Listener2 playbackParameters);

    void onPlaybackStateChanged(int playbackState);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onPlayerError(PlaybackException error);

    /**
     * Takes the same PlaybackException type as onPlayerError, and both must be implemented.
     */
    void onPlayerErrorChanged(PlaybackException error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);

    /**
     * Three-argument form that also receives the old and new PlayerPosition alongside the reason
     * code.
     */
    void onPositionDiscontinuity(PlayerPosition oldPosition, PlayerPosition newPosition, int reason);

    void onRenderedFirstFrame();

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTimelineChanged(Timeline timeline, int reason);

    void onTracksChanged(TrackSet tracks);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onVolumeChanged(float volume);
}
