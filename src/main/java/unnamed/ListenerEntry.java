package unnamed;

import android.app.Activity;

/**
 * One registered window layout listener: the activity it listens for, the executor and consumer
 * it was registered with, and the last layout it was given (null before the first).
 */
public class ListenerEntry {
    public final Activity activity;
    public final SerialExecutor executor;
    public final LayoutConsumer consumer;
    public LayoutInfo info;

    public ListenerEntry(Activity activity, SerialExecutor executor, LayoutConsumer consumer) {
        this.activity = activity;
        this.executor = executor;
        this.consumer = consumer;
    }
}
