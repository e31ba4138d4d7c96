/*
 * Runs a job on its own thread, picked by the constructor used: mode 0 locks a SimpleCache, opens
 * a ConditionVariable and calls SimpleCache.initialize; mode 1 sets the priority stored on a
 * NamedThreadFactory2, then runs the task.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Process;

public final class CacheInitThread extends Thread {
	public final Object owner;
	public final Object target;
	public final int mode;

	public CacheInitThread(SimpleCache cache, ConditionVariable condition) {
		super("ExoPlayer:SimpleCacheInit");
		this.mode = 0;
		this.owner = cache;
		this.target = condition;
	}

	public CacheInitThread(NamedThreadFactory2 factory, Runnable runnable, String name, Runnable task) {
		super(runnable, name);
		this.mode = 1;
		this.owner = factory;
		this.target = task;
	}

	public final void run() {
		switch (this.mode) {
			case 0:
				// Opening the condition first still leaves any thread that then locks this same
				// cache blocked until initialize returns.
				synchronized (((SimpleCache) this.owner)) {
					((ConditionVariable) this.target).open();
					SimpleCache.initialize((SimpleCache) this.owner);
					return;
				}
			default:
				Process.setThreadPriority(((NamedThreadFactory2) this.owner).priority);
				Runnable r = (Runnable) this.target;
				r.run();
				return;
		}
	}
}
