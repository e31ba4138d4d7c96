package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.lifecycle.MutableLiveData;

import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage volumes of the device (the roots of the file chooser), as FileSpec items: the
 * primary volume is the enabled one, the others carry their id as name. The list is read again
 * when the app starts and when a volume is mounted or removed.
 */
public final class StorageVolumeHandler {
    private static StorageVolumeHandler instance;

    /**
     * The current volumes.
     */
    public final MutableLiveData<List<FileSpec>> volumes = new MutableLiveData<>(currentState());

    public static synchronized StorageVolumeHandler getInstance() {
        if (instance == null) {
            instance = new StorageVolumeHandler();
        }
        return instance;
    }

    /**
     * @return the volumes mounted now; the external storage directory when none is reported
     */
    public static List<FileSpec> currentState() {
        ArrayList<FileSpec> result = new ArrayList<>();
        Application application = StorageItem.getApplication();
        StorageManager manager = application != null ? (StorageManager) application.getSystemService(Context.STORAGE_SERVICE) : null;
        if (manager != null) {
            for (StorageVolume volume : manager.getStorageVolumes()) {
                File dir = volume.getDirectory();
                if (dir == null || !Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                    continue;
                }
                String label = application != null ? volume.getDescription(application) : null;
                result.add(new FileSpec(dir, volume.isPrimary() ? null : volume.getUuid(), label, volume.isPrimary()));
            }
        }
        if (result.isEmpty()) {
            result.add(new FileSpec(Environment.getExternalStorageDirectory(), null, null, true));
        }
        return result;
    }

    /**
     * Publishes a new volume list.
     */
    public final void update(List<FileSpec> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            volumes.setValue(list);
        } else {
            volumes.postValue(list);
        }
    }

    /**
     * Reads the volumes again.
     */
    public final void refresh() {
        update(currentState());
    }
}
