package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import it.selvitia.midi.R;
import it.selvitia.midi.download.Download;
import it.selvitia.midi.download.FirestoreSoundFont;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * View model of SoundFontListFragment: the state of its dialogs and the download catalogue, read
 * from the "soundfonts" Firestore collection, with the downloads of its items.
 */
public class SoundFontViewModel extends AndroidViewModel {
    public static final String COLLECTION = "soundfonts";

    /** SoundFonts to add to the list (a list of StorageItem): a download finished */
    public final PendingList addDialogState = new PendingList();

    /** Message of a download that failed */
    public final PendingList errorDialogState = new PendingList();

    /** The downloadable SoundFonts ({@link FirestoreSoundFont}), null until read */
    public final PendingList downloadInfos = new PendingList();

    /** The downloads ({@link Download}) of catalogue items */
    public final PendingList downloads = new PendingList();

    /** Document ids of the catalogue items */
    public final Set<String> appIds = new LinkedHashSet<>();

    /** Folder of the app's external files where SoundFonts are downloaded */
    public final String dirType = "SoundFonts";

    /** Text shown by the system download notification */
    public final int descriptionRes = R.string.soundfont_download_description;

    public final Context context;

    public final DownloadHandler downloadRequester;

    public final SwitchingCallback downloadsObserver = new SwitchingCallback(5, this);

    /** Ids of the finished downloads already known; null until the stored downloads are read */
    public HashSet<Long> finishedIds;

    /** Watches {@link #downloads}: a download that finishes from now on goes into the list */
    public final Observer<Object> finishedObserver = this::onDownloadsChanged;

    public SoundFontViewModel(Application application) {
        super(application);
        context = application;
        synchronized (DownloadHandler.class) {
            if (DownloadHandler.instance == null)
                DownloadHandler.instance = new DownloadHandler(application);
        }
        downloadRequester = DownloadHandler.instance;
        downloads.observeForever(finishedObserver);
        ((PendingList) downloadRequester.pendingHolder).observeForever(downloadsObserver);
        loadCatalogue();
    }

    /**
     * Reads the catalogue; on failure the list stays empty.
     */
    public final void loadCatalogue() {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection(COLLECTION).get();
        task.addOnCompleteListener(completed -> {
            ArrayList<FirestoreSoundFont> items = new ArrayList<>();
            if (completed.isSuccessful()) {
                for (DocumentSnapshot document : completed.getResult().getDocuments()) {
                    try {
                        items.add(FirestoreItem.fromDocument(FirestoreSoundFont.class, document));
                    } catch (ReflectiveOperationException e) {
                        ErrorReporter.report(e);
                    }
                }
            } else if (DebugFlags.enabled) {
                Log.w("SoundFontViewModel", "Unable to read the SoundFont catalogue", completed.getException());
            }
            appIds.clear();
            for (FirestoreSoundFont item : items)
                appIds.add(item.documentId);
            downloadInfos.setValue(items);
            // The downloads are filtered again with the new ids.
            downloadsObserver.onChanged(((PendingList) downloadRequester.pendingHolder).getValue());
        });
    }

    private FirestoreSoundFont getItem(int index) {
        List<?> items = (List<?>) downloadInfos.getValue();
        return items != null && index >= 0 && index < items.size() ? (FirestoreSoundFont) items.get(index) : null;
    }

    /**
     * The download of the catalogue item at index, or null when it was never downloaded.
     */
    public final Download getDownloadState(int index) {
        FirestoreSoundFont item = getItem(index);
        List<?> list = (List<?>) downloads.getValue();
        if (item == null || list == null)
            return null;
        for (Object download : list) {
            if (item.documentId.equals(((Download) download).appId))
                return (Download) download;
        }
        return null;
    }

    /**
     * The downloaded file of the catalogue item at index, or null when it is not there.
     */
    public final File getLocalFile(int index) {
        FirestoreSoundFont item = getItem(index);
        File dir = context.getExternalFilesDir(dirType);
        if (item == null || dir == null)
            return null;
        File file = new File(dir, item.fileName != null ? item.fileName : item.name);
        return file.exists() ? file : null;
    }

    /**
     * The finished downloads known when first read are left alone; a later one of the catalogue
     * is added to the list when successful (result 0), or its failure reason is shown.
     */
    private void onDownloadsChanged(Object value) {
        List<?> all = (List<?>) ((PendingList) downloadRequester.pendingHolder).getValue();
        if (all == null || value == null)
            return;
        boolean first = finishedIds == null;
        if (first)
            finishedIds = new HashSet<>();
        ArrayList<StorageItem> files = new ArrayList<>();
        for (Object element : all) {
            Download download = (Download) element;
            if (first) {
                finishedIds.add(download.id);
                continue;
            }
            if (!appIds.contains(download.appId) || !finishedIds.add(download.id))
                continue;
            if (download.result != null && download.result == 0)
                files.add(new StorageItemFile(new File(download.file)));
            else
                errorDialogState.setValue(context.getString(R.string.soundfont_download_message_failure, download.result));
        }
        if (!files.isEmpty())
            addDialogState.setValue(files);
    }

    @Override
    public void onCleared() {
        ((PendingList) downloadRequester.pendingHolder).removeObserver(downloadsObserver);
        downloads.removeObserver(finishedObserver);
    }
}
