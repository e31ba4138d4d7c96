package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;

/**
 * One registered listener: the activity it listens for, its callback, and the last value it was
 * given.
 */
public class ListenerEntry {
    public Activity activity;
    public Consumer callback;
    public Object lastValue;
}
