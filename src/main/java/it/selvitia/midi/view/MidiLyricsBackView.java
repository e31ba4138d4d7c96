package it.selvitia.midi.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.DebugFlags;
import unnamed.LyricsErrorListener;
import unnamed.LyricsInfoListener;
import unnamed.LyricsPreparedListener;
import unnamed.VideoSizeListener;

/**
 * A silent background video played behind the lyrics, in a loop.
 */
public class MidiLyricsBackView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * How many background views were made; only the listeners' debug logs read it.
	 */
	public static int counter;

	/**
	 * 0 idle, 1 preparing, 2 playing, -1 failed.
	 */
	public int state;
	public MediaPlayer mediaPlayer;
	public int videoWidth, videoHeight;
	public Uri videoUri;
	public MidiLyricsView owner;
	public boolean surfaceReady;

	public MidiLyricsBackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		counter++;
		getHolder().addCallback(this);
	}

	/**
	 * Starts the video once both the surface and a video are there.
	 */
	public final void startPlayback() {
		if (!surfaceReady || videoUri == null || mediaPlayer != null) {
			return;
		}
		try {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(getContext(), videoUri);
			player.setDisplay(getHolder());
			player.setLooping(true);
			player.setVolume(0f, 0f);
			player.setOnVideoSizeChangedListener(new VideoSizeListener(0, this));
			player.setOnPreparedListener(new LyricsPreparedListener(this));
			player.setOnErrorListener(new LyricsErrorListener(this));
			player.setOnInfoListener(new LyricsInfoListener());
			mediaPlayer = player;
			state = 1;
			player.prepareAsync();
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.e("MidiLyricsBackView", "Cannot play " + videoUri, e);
			}
			state = -1;
			release();
		}
	}

	/**
	 * Sizes the surface's buffer to the video, once both sizes are known.
	 */
	public final void updateVideoSize() {
		if (videoWidth > 0 && videoHeight > 0) {
			getHolder().setFixedSize(videoWidth, videoHeight);
		}
	}

	public final void refreshLayout() {
		requestLayout();
		invalidate();
	}

	/**
	 * Lays the view out again for the current video size.
	 */
	public final void updateVideoLayout() {
		updateVideoSize();
		refreshLayout();
	}

	/**
	 * Starts the prepared video while the surface is there.
	 */
	public final void updatePlaybackState() {
		if (mediaPlayer != null && state == 2 && surfaceReady && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public final void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		videoWidth = videoHeight = 0;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		startPlayback();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		release();
		state = 0;
	}
}
