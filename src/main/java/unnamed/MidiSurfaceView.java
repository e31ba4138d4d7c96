package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import java.util.List;

import it.selvitia.midi.MidiActivityMain;

/**
 * A surface that shows the player: a {@link SurfaceRenderer} thread calls {@link #draw} whenever
 * the player sends an event, a setting changes or the previous frame asked to be redrawn. The
 * fragment hosting it sets player, activity, settings, state and button before it starts.
 */
public abstract class MidiSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	public final String tag;

	/**
	 * What the renderer redraws for; bit 0x20000 passes setting changes to the view.
	 */
	public final int configFlags;

	public MidiPlayerController player;
	public MidiActivityMain activity;
	public InstrumentScreenState settings;
	public AppPreferences midiState;
	public Button button;

	/**
	 * The running renderer, while the surface exists.
	 */
	public SurfaceRenderer renderer;

	public MidiSurfaceView(Context context, AttributeSet attrs, int configFlags) {
		super(context, attrs);
		this.tag = getClass().getSimpleName();
		this.configFlags = configFlags;
		getHolder().addCallback(this);
	}

	/**
	 * Draws one frame. The view locks the canvas itself through {@link #lockCanvas()}; the renderer
	 * posts it. Returns the delay in milliseconds before the next frame, or -1 when nothing moves.
	 *
	 * @param repeatTime    the time of this frame in milliseconds
	 * @param updateRequest the update flags gathered since the last frame
	 * @param outboundCmds  the player events received since the last frame
	 * @param musicPosition the playback position in milliseconds
	 */
	public abstract long draw(long repeatTime, int updateRequest, List outboundCmds, int surfaceFormat, int surfaceWidth, int surfaceHeight, int musicPosition);

	/**
	 * Called when the surface size changed, before drawing on it.
	 */
	public void updateLayout(int surfaceWidth, int surfaceHeight) {
	}

	/**
	 * Frees the bitmaps kept between frames.
	 */
	public void recycleBitmaps() {
	}

	public final void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	/**
	 * Locks the surface for this frame; null when it cannot be drawn on.
	 */
	public final Canvas lockCanvas() {
		SurfaceRenderer r = renderer;
		return r != null ? r.lockCanvas() : null;
	}

	/**
	 * Passes a player event to the renderer, which draws it in the next frame.
	 */
	public void applyCommand(PlayerEvent command) {
		SurfaceRenderer r = renderer;
		if (r != null) {
			r.post(command);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		renderer = new SurfaceRenderer(this, holder, configFlags);
		renderer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		SurfaceRenderer r = renderer;
		if (r != null) {
			r.setSize(format, width, height);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		SurfaceRenderer r = renderer;
		renderer = null;
		if (r != null) {
			r.finish();
		}
		recycleBitmaps();
	}
}
