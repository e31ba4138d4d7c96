/*
 * Turns a dialog button or list click into one concrete action. The action is chosen by the int
 * given at construction and is applied to the target object, which each case casts to the dialog
 * or value type it expects. Most cases reach through the dialog to its activity or parent fragment
 * and act there: clearing recorded temp files, resetting player settings, deleting selected files,
 * opening app settings, starting a purchase, or requesting a sound font download. The download
 * case runs the whole request inline, checking for duplicates and existing files before queuing it
 * with DownloadManager, then maps the outcome to a message or a list update.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListDeleteSelectedDialog;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.dialog.HeadphonesDialog;
import it.selvitia.midi.dialog.MidiConfigurationResetDialog;
import it.selvitia.midi.dialog.RecordingDeleteDialog;
import it.selvitia.midi.download.Download;
import it.selvitia.midi.download.DownloadHandler$DownloadRequestResult;
import it.selvitia.midi.download.FirestoreSoundFont;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.soundfont.DownloadDialog;
import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.util.appcompat.PermissionMissingDialog;
import it.selvitia.util.appcompat.PermissionRequestDialog;
import it.selvitia.util.file.StorageItemFile;
import it.selvitia.util.googleplay.billing.PurchaseDialog;
import it.selvitia.util.preferences.CustomListPreferenceDialogFragmentCompatV7;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick; values 0 to 9 have their own case, and any other value takes
     * the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch, or
     * onClick throws ClassCastException.
     */
    public final Object target;
    
    public DialogClickHandler(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
    
    /**
     * which is the clicked item position for list dialogs; only the download and list preference
     * branches read it, and the two forwarding branches pass it on.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final int action = this.action;
        final Object target = this.target;
        switch (action) {
            default: {
                // Any unlisted action, negative ones included, treats target as a Uri and forwards
                // it with the dialog and which to v0.d.
                com.applovin.impl.v0.d((Uri)target, dialogInterface, which);
                return;
            }
            case 9: {
                com.applovin.impl.r3.a((com.applovin.impl.r3)target, dialogInterface, which);
                return;
            }
            case 8: {
                // Recovers the player controller from the dialog's activity; cleanup only happens
                // when the controller holds a player engine, otherwise the click does nothing
                // beyond the debug log.
                final MidiPlayerController controller = MidiPlayerController.recover(((RecordingDeleteDialog)target).getActivity());
                if (DebugFlags.enabled) {
                    Log.d("MidiPlayer", "recordClear() called");
                }
                final MidiPlayerService playerEngine = controller.playerEngine;
                if (playerEngine != null) {
                    playerEngine.deleteTempFiles();
                    playerEngine.notifyChanged();
                    return;
                }
                return;
            }
            case 7: {
                // PurchaseDialog is used as a Fragment to get its host activity, which is then
                // passed to the billing singleton to launch the purchase flow.
                NoAdsBillingManager.instance.launchPurchaseFlow(((androidx.fragment.app.Fragment)((PurchaseDialog)target)).getActivity());
                return;
            }
            case 6: {
                ((PermissionRequestDialog)target).handleDialogResult(true);
                return;
            }
            case 5: {
                // requireContext throws if the dialog is detached, and because it runs before the
                // try block that failure is not caught here.
                final Context context = ((androidx.fragment.app.Fragment)((PermissionMissingDialog)target)).requireContext();
                try {
                    // Opens this app's details page in system settings through a package: Uri
                    // built from the package name; any failure to start it is reported and
                    // swallowed.
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
                    context.startActivity(intent);
                    return;
                }
                catch (final Exception ex) {
                    ErrorReporter.report(ex);
                    return;
                }
            }
            case 4: {
                final MidiConfigurationResetDialog midiConfigurationResetDialog = (MidiConfigurationResetDialog)target;
                final MidiPlayerController controller = MidiPlayerController.recover(midiConfigurationResetDialog.getActivity());
                final MidiPlayerService playerEngine = controller.playerEngine;
                // Resetting only applies when the engine, its mixer state and a BassMidiStream
                // player are all present; mixerState.source is then cast to SoundFontConfig, so
                // any other source type throws.
                if (playerEngine != null && playerEngine.mixerState != null && playerEngine.currentPlayer instanceof BassMidiStream) {
                    final SoundFontConfig soundFontConfig = (SoundFontConfig)playerEngine.mixerState.source;
                    // Each setter runs only when its value differs from the default it restores:
                    // transpose 0, volume 100, speed 100.
                    if (soundFontConfig.transpose != 0) {
                        playerEngine.setTranspose(0);
                    }
                    if (soundFontConfig.volume != 100) {
                        playerEngine.setVolume(100);
                    }
                    if (soundFontConfig.speed != 100) {
                        playerEngine.setSpeed(100);
                    }
                    // Every channel from 0 to channelCount - 1 is reset; for example, channelCount
                    // 16 resets channels 0 through 15.
                    for (int i = 0; i < ((BassMidiStream)playerEngine.currentPlayer).channelCount; ++i) {
                        playerEngine.resetChannel(i);
                    }
                }
                // The UI state is cleared here even when no player was reset, as long as a service
                // is bound.
                final ServiceBinder boundService = controller.boundService;
                if (boundService != null) {
                    final MidiService service = boundService.service;
                    service.uiState.values = new Object[0];
                    service.refresh();
                    return;
                }
                return;
            }
            // The delay comes from the dialog arguments under the key it.selvitia.midi.delay.
            case 3: {
                // requireActivity and requireArguments throw when the dialog is detached or has no
                // arguments; the host activity must be MidiActivityMain, and a missing key makes
                // getInt return 0.
                final HeadphonesDialog headphonesDialog = (HeadphonesDialog)target;
                ((MidiActivityMain)headphonesDialog.requireActivity()).requestRecordAudio(headphonesDialog.requireArguments().getInt("it.selvitia.midi.delay"));
                return;
            }
            case 2: {
                final FileListFragment fileListFragment = ((FileListActivity)((FileListDeleteSelectedDialog)target).requireActivity()).fragment;
                // getClass throws NullPointerException when the activity has no fragment, before
                // any file is touched.
                fileListFragment.getClass();
                // Collects the items whose delete succeeded; it is sized for the case where every
                // selected item is deleted.
                final ArrayList list = new ArrayList(fileListFragment.adapter.selectedPositions.size());
                final RecyclerSelectionMode adapter = fileListFragment.adapter;
                adapter.getClass();
                int failures = 0;
                // Copies the selected positions into a TreeSet, so they are visited in ascending
                // order and the loop works on a snapshot of the selection.
                final Iterator<Object> iterator = (Iterator<Object>)new TreeSet(adapter.selectedPositions).iterator();
                while (iterator.hasNext()) {
                    final int intValue = (int)iterator.next();
                    final FileListItem item = (FileListItem)adapter.getItem(intValue);
                    // A false result from delete counts as a failure, and that item stays in the
                    // cached list.
                    if (item.getStorageItem().delete()) {
                        list.add(item);
                    }
                    else {
                        failures++;
                    }
                }
                // Removes only the deleted items from the cached file list and sets it again so
                // observers get the new value; a null cached list is left alone.
                final PendingList files = fileListFragment.viewModel.fileInfoCache;
                final List currentFiles = (List)files.getValue();
                if (currentFiles != null) {
                    currentFiles.removeAll(list);
                    files.setValue(currentFiles);
                }
                // Selection mode ends after all deletions, whatever their outcome.
                adapter.finishActionMode();
                // One failure shows the singular message, and more show the plural one with the
                // count; for example, 3 failures format the n message with 3. Duration 0 is the
                // short toast length.
                if (failures > 0) {
                    Toast.makeText((Context)fileListFragment.getContext(), (CharSequence)((failures == 1) ? fileListFragment.getString(R.string.file_list_delete_error_1) : fileListFragment.getString(R.string.file_list_delete_error_n, failures)), 0).show();
                }
                // Reload runs last, after the cache edit and any toast.
                fileListFragment.viewModel.reload();
                return;
            }
            case 1: {
                // The sound font list must be registered under LIST_FRAGMENT_TAG in the dialog's
                // parent fragment manager; if it is missing, the next line throws.
                final SoundFontListFragment soundFontListFragment = (SoundFontListFragment)((DownloadDialog)target).getParentFragmentManager().findFragmentByTag("LIST_FRAGMENT_TAG");
                final SoundFontViewModel viewModel = soundFontListFragment.viewModel;
                // Without a view model the click is ignored and no message is shown.
                if (viewModel != null) {
                    final String dirType = viewModel.dirType;
                    final Context context = viewModel.context;
                    // The result starts as FILE_ERROR, so any exit from the block below that
                    // assigns no other result reports a file error.
                    DownloadHandler$DownloadRequestResult result = DownloadHandler$DownloadRequestResult.FILE_ERROR;
                    final DownloadHandler$DownloadRequestResult genericError = DownloadHandler$DownloadRequestResult.GENERIC_ERROR;
                    context.getClass();
                    final List downloadInfos = (List)viewModel.downloadInfos.getValue();
                    FirestoreSoundFont downloadInfo;
                    // which picks the sound font by its position in the download list; a null list
                    // or an index past its end, such as which 3 on a list of 3, gives
                    // GENERIC_ERROR.
                    if (downloadInfos != null && downloadInfos.size() > which) {
                        downloadInfo = (FirestoreSoundFont)downloadInfos.get(which);
                    }
                    else {
                        downloadInfo = null;
                    }
                    // Labeled block, so each failed check can jump straight to the result mapping
                    // with break handleRequest.
                    handleRequest: {
                        if (downloadInfo == null) {
                            result = genericError;
                        }
                        else {
                            context.getClass();
                            // If the external files dir is null, file stays null and the result
                            // keeps FILE_ERROR.
                            final File externalFilesDir = context.getExternalFilesDir(dirType);
                            File file = null;
                            if (externalFilesDir != null) {
                                final String fileName = downloadInfo.fileName;
                                // The local file name comes from fileName when present and falls
                                // back to the display name.
                                if (fileName == null) {
                                    file = new File(externalFilesDir, downloadInfo.name);
                                }
                                else {
                                    file = new File(externalFilesDir, fileName);
                                }
                            }
                            if (file != null) {
                                final DownloadHandler requester = viewModel.downloadRequester;
                                final Uri uri = Uri.parse(downloadInfo.uriDownload);
                                final String description = context.getString(viewModel.descriptionRes);
                                final String name = file.getName();
                                final String appId = downloadInfo.documentId;
                                final Context appContext = (Application)requester.context;
                                final ArrayList downloads = (ArrayList)requester.downloads;
                                final PendingList pendingList = (PendingList)requester.pendingHolder;
                                if (DebugFlags.enabled) {
                                    final StringBuilder sb = new StringBuilder("download() called with: uri = [");
                                    sb.append(uri);
                                    sb.append("], description = [");
                                    sb.append(description);
                                    sb.append("], dirType = [");
                                    StringUtil.appendAll(sb, dirType, "], subPath = [", name, "], appId = [");
                                    sb.append(appId);
                                    sb.append("], intentAction = [");
                                    sb.append((String)null);
                                    sb.append("]");
                                    Log.d("DownloadHandler", sb.toString());
                                }
                                // A null pending list value gives GENERIC_ERROR before the
                                // duplicate checks, which also keeps the pending loop from reading
                                // null.
                                if (pendingList.getValue() == null) {
                                    result = genericError;
                                    break handleRequest;
                                }
                                // A download with the same id is already requested or pending
                                final int size = downloads.size();
                                boolean requested = false;
                                // Duplicates are matched on appId only: active downloads are
                                // checked first, then pending ones if none matched.
                                for (int i = 0; i < size; i++) {
                                    if (((Download)downloads.get(i)).appId.equals(appId)) {
                                        requested = true;
                                        break;
                                    }
                                }
                                if (!requested) {
                                    for (final Object pending : (List)pendingList.getValue()) {
                                        if (((Download)pending).appId.equals(appId)) {
                                            requested = true;
                                            break;
                                        }
                                    }
                                }
                                if (requested) {
                                    result = DownloadHandler$DownloadRequestResult.ALREADY_REQUESTED;
                                    break handleRequest;
                                }
                                // Builds the target path from the requester's own context; for
                                // example, dir D and name a.sf2 give D/a.sf2, and the download is
                                // written first to D/a.sf2-tmp.
                                final String path = appContext.getExternalFilesDir(dirType) + File.separator + name;
                                final File targetFile = new File(path);
                                final File tempFile = new File(path + "-tmp");
                                // An existing final file gives ALREADY_PRESENT and nothing is
                                // queued.
                                if (targetFile.exists()) {
                                    result = DownloadHandler$DownloadRequestResult.ALREADY_PRESENT;
                                    break handleRequest;
                                }
                                // A leftover temp file must be deleted first; if that fails, the
                                // block exits with the FILE_ERROR it started with.
                                if (tempFile.exists() && !tempFile.delete()) {
                                    break handleRequest;
                                }
                                // The request writes to the -tmp name inside the app's external
                                // files dir for dirType, with notification visibility 0 and the
                                // description string.
                                final DownloadManager.Request request = new DownloadManager.Request(uri).setNotificationVisibility(0).setDescription(description).setDestinationInExternalFilesDir(appContext, dirType, name + "-tmp");
                                // enqueue returns the DownloadManager id, which is stored in the
                                // new Download together with appId and the final path.
                                final long enqueue = ((DownloadManager)requester.message).enqueue(request);
                                if (DebugFlags.enabled) {
                                    Log.d("DownloadHandler", "Request enqueued with id " + enqueue);
                                }
                                final Download download = new Download(enqueue, appId, path, null, null);
                                ((ExecutorService)requester.invoker).execute(new DispatchTask(requester, 24, download));
                                downloads.add(download);
                                result = DownloadHandler$DownloadRequestResult.OK;
                            }
                        }
                    }
                    // Outcomes are mapped by enum ordinal: 0 shows the start message, 1 adds the
                    // local file to the list, 3 and 4 show the failure message, and any other
                    // ordinal shows nothing.
                    switch (result.ordinal()) {
                        default: {
                            return;
                        }
                        case 3:
                        case 4: {
                            // The failure message is formatted with -1 as its argument.
                            soundFontListFragment.showMessage(soundFontListFragment.getString(R.string.soundfont_download_message_failure, -1));
                            return;
                        }
                        case 1: {
                            // Looks up the local file for the same list position; a null file
                            // leaves the switch without adding anything or showing a message.
                            final File downloadedFile = soundFontListFragment.viewModel.getLocalFile(which);
                            if (downloadedFile == null) {
                                break;
                            }
                            soundFontListFragment.addSoundFonts(Collections.singletonList(new StorageItemFile(downloadedFile)));
                            return;
                        }
                        case 0: {
                            soundFontListFragment.showMessage(soundFontListFragment.getString(R.string.soundfont_download_message_start));
                            return;
                        }
                    }
                }
                return;
            }
            case 0: {
                final CustomListPreferenceDialogFragmentCompatV7 preferenceDialog = (CustomListPreferenceDialogFragmentCompatV7)target;
                // Stores the picked entry index and sets whichButton to -1, the value of
                // DialogInterface.BUTTON_POSITIVE, before dismissing the dialog.
                preferenceDialog.clickedEntryIndex = which;
                preferenceDialog.whichButton = -1;
                dialogInterface.dismiss();
            }
        }
    }
}
