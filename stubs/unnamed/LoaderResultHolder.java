/** Stand-in: AndroidX/Material internals: hands a loader's result to its observers: at once on the main thread, or posted from another. */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Hands a loader's result to its observers: at once on the main thread, or posted from another.
 */
public class LoaderResultHolder extends MutableLiveData<Object> {

    public void setResult(Object result) {
        setValue(result);
    }

    public void postResult(Object result) {
        postValue(result);
    }
}
