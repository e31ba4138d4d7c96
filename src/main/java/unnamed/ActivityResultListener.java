package unnamed;

import android.content.Intent;

/**
 * Receives the results InsetsActivity gets for the request code it is registered under.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
