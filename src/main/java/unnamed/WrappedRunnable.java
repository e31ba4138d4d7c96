package unnamed;

/**
 * Wraps a Runnable, running it in the way chosen by the mode.
 *
 */
public final class WrappedRunnable
  implements Runnable {

  // -----------------------------------------------------------------------------------------------
  // WrappedRunnable
  // -----------------------------------------------------------------------------------------------

  public final int mode;
  public final Runnable task;

  public WrappedRunnable(int mode, Runnable task) {
    this.mode = mode;
    this.task = task;
  }

  @Override

  public void run() {
    // Mode 0 logs and swallows any Exception, but Errors still propagate. Modes 1 and 2 let every
    // exception escape to the caller.
    switch (mode) {
      case 0:
        // Executor background runnable: log and swallow exceptions.
        try {
          task.run();
        }
        catch (Exception ex) {
          MediaLog.error("Executor", "Background execution failure.", ex);
        }
        break;

      case 1:
        // Plain pass-through.
        task.run();
        break;

      case 2:
        // Plain pass-through.
        task.run();
        break;

      default:
        // mode 3 (or any other): set thread priority to default, then run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        task.run();
        break;
    }
  }

  @Override

  public String toString() {
    // Only the pass-through modes report the wrapped task's text.
    switch (mode) {
      case 1:
      case 2:
        return this.task.toString();

      default:
        return super.toString();
    }
  }
}
