package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has added a converted audio file; only logged.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Scanned " + path + ": " + uri);
    }
}
