package unnamed;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * The drawing thread of a {@link MidiSurfaceView}. It sleeps until an event, an update request or
 * the delay the last frame asked for, then draws a frame with the playback position.
 */
public final class SurfaceRenderer extends Thread {

	/**
	 * What the view redraws for.
	 */
	public static final class Config {
		public final int flags;

		public Config(int flags) {
			this.flags = flags;
		}

		/**
		 * A changed setting always asks for a full redraw.
		 */
		public final boolean applySetting(PreferenceItem setting) {
			return true;
		}
	}

	public final MidiSurfaceView view;
	public final SurfaceHolder holder;
	public final Config config;
	public final Object lock = new Object();
	public final ArrayList<PlayerEvent> queue = new ArrayList<>();
	public int pendingUpdate = 0x40000;
	public int format, width, height;
	public boolean running = true;
	public Canvas lockedCanvas;

	public SurfaceRenderer(MidiSurfaceView view, SurfaceHolder holder, int flags) {
		super("SurfaceRenderer-" + view.tag);
		this.view = view;
		this.holder = holder;
		this.config = new Config(flags);
	}

	public final void setSize(int format, int width, int height) {
		synchronized (lock) {
			this.format = format;
			this.width = width;
			this.height = height;
			pendingUpdate |= 0x40000;
			lock.notifyAll();
		}
	}

	public final void invalidate(int flags) {
		synchronized (lock) {
			pendingUpdate |= flags;
			lock.notifyAll();
		}
	}

	public final void post(PlayerEvent event) {
		synchronized (lock) {
			queue.add(event);
			lock.notifyAll();
		}
	}

	public final void finish() {
		synchronized (lock) {
			running = false;
			lock.notifyAll();
		}
		try {
			join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Called by the view while drawing a frame.
	 */
	public final Canvas lockCanvas() {
		if (lockedCanvas == null) {
			lockedCanvas = holder.lockCanvas();
		}
		return lockedCanvas;
	}

	@Override
	public final void run() {
		long delay = 0;
		while (true) {
			ArrayList<PlayerEvent> events;
			int update, w, h, f;
			synchronized (lock) {
				long waitUntil = delay < 0 ? Long.MAX_VALUE : SystemClock.uptimeMillis() + delay;
				while (running && queue.isEmpty() && pendingUpdate == 0 && SystemClock.uptimeMillis() < waitUntil) {
					try {
						long left = waitUntil - SystemClock.uptimeMillis();
						lock.wait(waitUntil == Long.MAX_VALUE ? 0 : Math.max(1, left));
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running) {
					return;
				}
				events = new ArrayList<>(queue);
				queue.clear();
				update = pendingUpdate;
				pendingUpdate = 0;
				w = width;
				h = height;
				f = format;
			}
			if (w <= 0 || h <= 0 || view.player == null) {
				delay = -1;
				continue;
			}
			try {
				int position = (int) (view.player.getCurrentPosition() / 1000);
				long next = view.draw(SystemClock.uptimeMillis(), update, events, f, w, h, position);
				// A moving picture is redrawn at about 30 frames per second at most.
				delay = next < 0 ? -1 : Math.max(next, 33);
			} catch (RuntimeException e) {
				if (DebugFlags.enabled) {
					Log.e(view.tag, "Drawing failed", e);
				}
				delay = -1;
			} finally {
				if (lockedCanvas != null) {
					try {
						holder.unlockCanvasAndPost(lockedCanvas);
					} catch (RuntimeException e) {
						// The surface went away while drawing.
					}
					lockedCanvas = null;
				}
			}
		}
	}
}
