package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable value holder (a MutableLiveData) used by the view models to publish lists and states
 * that may not be loaded yet: a null value means "pending".
 */
public class PendingList extends MutableLiveData<Object> {
    /** Sets the value from any thread. */
    public final void publish(Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
            setValue(value);
        else
            postValue(value);
    }

    /** Sets the value from any thread. */
    public final void putValue(Object value) {
        publish(value);
    }
}
