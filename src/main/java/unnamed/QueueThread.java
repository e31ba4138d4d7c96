/*
 * Runs queued Runnables one at a time, in queue order, on this thread.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueThread extends Thread {
    public boolean running = true;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final DispatchRunnable3 handler;

    public QueueThread() {
        this.handler = new DispatchRunnable3(29, this);
    }

    @Override
    public final void run() {
        // The flag is checked only between tasks; an interrupt while take() waits ends the thread.
        while (this.running) {
            try {
                ((Runnable) this.queue.take()).run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
