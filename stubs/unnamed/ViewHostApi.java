/** Stand-in: AndroidX/Material internals: host of a dialog's content view: watches the view lifecycle owner of its fragment, and each new owner sets the content view. */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Host of a dialog's content view: watches the view lifecycle owner of its fragment, and each new
 * owner sets the content view.
 */
public interface ViewHostApi extends Observer<Object> {

    void setContentView(Object rootComponent);

    @Override
    default void onChanged(Object owner) {
        setContentView(owner);
    }
}
