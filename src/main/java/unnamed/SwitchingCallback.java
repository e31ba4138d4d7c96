/*
 * One class implements many single-method callback interfaces, and the kind chosen at construction
 * decides which behaviour a method runs and how the target is cast. A kind and target that don't
 * match surface as a ClassCastException when the callback fires. The behaviours include passing
 * BASS note syncs to a MIDI player observer, scoring codecs against a media format, and relaying
 * dialog results from a Bundle. They also cover reacting to observed list updates, building
 * Firestore clients and matching documents, inserting input-method content, mapping microseconds
 * to sample indices, handling Remote Config rollouts, and one pass of Firestore index backfill.
 * Some methods ignore kind and assume a single target type.
 */
package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.un4seen.bass.BASS;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.device.MidiDeviceFragment;
import it.selvitia.midi.dialog.GenericTextInputDialog$Result;
import it.selvitia.midi.download.Download;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;
import it.selvitia.util.googleplay.billing.PurchaseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class SwitchingCallback implements DataListener, BundleResultListener, Transform, Continuation, LongFunction, ActiveStateListener, ValueLabeler, DeferredHandler, CandidateScorer, BASS.SYNCPROC, InputCallback, ValueSupplier {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * The object each behaviour works on; its runtime type must match what kind selects for the
     * method being called.
     */
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 24 and uses the encoder as the target.
     */
    public SwitchingCallback(Encoder encoder, EncoderSettings settings) {
        this.kind = 24;
        this.target = encoder;
    }

    /**
     * BASS calls this from a sync. obj carries the user value registered with the sync as an
     * Integer, and i2 packs two 16-bit values that are split below into low and high words.
     */
    @Override
    public void SYNCPROC(int i, int i1, int i2, Object obj) {
        ModFileSource modFileSource = (ModFileSource) this.target;
        // Syncs that arrive after the source has closed are dropped before any work is done.
        if (!modFileSource.isOpen()) {
            return;
        }
        int userValue = (Integer) obj;
        int low = BASS.Utils.LOWORD(i2);
        int high = BASS.Utils.HIWORD(i2);
        if (DebugFlags.enabled) {
            StringBuilder message = new StringBuilder(LogBuilder.concat("Note:", userValue, ",", low, ","));
            message.append(high);
            Log.v(modFileSource.tag, message.toString());
        }
        it.selvitia.midi.midiplayer.impl.MidiPlayerService session = modFileSource.musicHandle;
        // The session or its observer may be null, in which case the note is discarded.
        if (session != null) {
            MidiPlayerController midiPlayerController = session.observer;
            if (midiPlayerController != null) {
                // Only the user value and the low word reach the observer; the high word appears
                // only in the debug log.
                midiPlayerController.onPlayerChanged(new NoteEvent(userValue, low));
            }
        }
    }

    /**
     * Scores a codec 1 when its MIME type equals the format's sample MIME type or the alternative
     * MIME type, and isFormatSupported accepts the format with false as its second argument. Every
     * other case scores 0.
     */
    @Override
    public int score(Object obj) {
        androidx.media3.common.b format = (androidx.media3.common.b) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        String mimeType = codecInfo.mimeType;
        // For example, a codec whose type matches neither MIME string returns 0 before the more
        // costly support check runs.
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecUtils.alternativeMimeType(format))) {
            return 0;
        }
        if (codecInfo.isFormatSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads the Serializable stored under key str and passes it on. Kind 9 passes any Serializable
     * to a generic listener, while other kinds cast it to a text-input result. A missing entry
     * returns without calling anything.
     */
    @Override
    public final void onResult(Bundle bundle, String str) {
        switch (this.kind) {
            case 9:
                SerializableListener serializableListener = (SerializableListener) this.target;
                Serializable serializable = bundle.getSerializable(str);
                if (serializable == null) {
                    return;
                }
                serializableListener.onEvent(serializable);
                return;
            default:
                TextInputListener preferenceListener = (TextInputListener) this.target;
                GenericTextInputDialog$Result result = (GenericTextInputDialog$Result) bundle.getSerializable(str);
                if (result == null) {
                    return;
                }
                preferenceListener.onTextInput(result);
                return;
        }
    }

    /**
     * Ignores kind and the dialog argument and posts a rename event through the target view
     * holder.
     */
    @Override
    public final void onEvent(DialogInterface2 dialog) {
        ((FolderViewHolder) this.target).post(new PlaylistFileRenameEvent());
    }

    /**
     * Handles observed values; what obj holds depends on kind.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 rebuilds the activity's options menu on each list update.
                FileListActivity fileListActivity = (FileListActivity) this.target;
                List list = (List) obj;
                int[] attrs = FileListActivity.ATTRS;
                fileListActivity.getDelegate().invalidateOptionsMenu();
                break;
            case 5:
                SoundFontViewModel soundFontViewModel = (SoundFontViewModel) this.target;
                List<Download> downloads = (List) obj;
                // A fresh list is built with only the downloads whose app id is in the view
                // model's set, so a null input publishes an empty list rather than nothing.
                ArrayList matching = new ArrayList();
                if (downloads != null) {
                    for (Download download : downloads) {
                        if (soundFontViewModel.appIds.contains(download.appId)) {
                            matching.add(download);
                        }
                    }
                }
                soundFontViewModel.downloads.publish(matching);
                break;
            case 17:
                MidiDeviceFragment midiDeviceFragment = (MidiDeviceFragment) this.target;
                List devices = (List) obj;
                // A null device list is ignored. Otherwise the adapter gets the new items, its
                // refreshing flag is cleared, and the menu is invalidated so it reflects that
                // state.
                if (devices != null) {
                    if (DebugFlags.enabled) {
                        Log.d("MidiDeviceFragment", "Got devices update: " + devices);
                    }
                    midiDeviceFragment.adapter.setItems(devices);
                    midiDeviceFragment.adapter.refreshing = false;
                    midiDeviceFragment.activity.invalidateOptionsMenu();
                    break;
                }
                break;
            default:
                PurchaseDialog purchaseDialog = (PurchaseDialog) this.target;
                BillingNoAdsStatus billingNoAdsStatus = (BillingNoAdsStatus) obj;
                if (DebugFlags.enabled) {
                    Log.d("PURCHASE_DIALOG", "Got no ads status update: " + billingNoAdsStatus);
                }
                // The dialog is dismissed once ad removal has started, but the message refresh
                // below still runs.
                if (billingNoAdsStatus == BillingNoAdsStatus.STARTED_NO_ADS) {
                    purchaseDialog.dismiss();
                }
                AlertDialog messageDialog = purchaseDialog.dialog;
                if (messageDialog != null) {
                    String message = purchaseDialog.buildMessage();
                    // The AlertDialog's internal controller and its fields are reached by name
                    // through LibraryAccess, so the text can change after the dialog is built.
                    // Both the stored message and the visible TextView are updated.
                    Object controller = LibraryAccess.get(messageDialog, "mAlert");
                    LibraryAccess.set(controller, "mMessage", message);
                    TextView textView = (TextView) LibraryAccess.get(controller, "mMessageView");
                    if (textView != null) {
                        textView.setText(message);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Kind 3 builds a request handler from the Firestore instance and a task queue. Kind 13 and
     * the default return a Boolean saying whether a document matches.
     */
    @Override
    public final Object apply(Object obj) {
        boolean z;
        switch (this.kind) {
            case 3:
                FirebaseFirestore firestore = (FirebaseFirestore) this.target;
                TaskQueue queue = (TaskQueue) obj;
                RequestHandler requestHandler;
                // Firestore's fields are read while its lock h is held, so the handler is built
                // from one consistent set of values.
                synchronized (firestore.h) {
                    DatabaseRef databaseRef = firestore.c;
                    String str = firestore.d;
                    firestore.g.getClass();
                    firestore.g.getClass();
                    requestHandler = new RequestHandler(firestore.b, new DatabaseDescriptor(databaseRef, str), firestore.e, firestore.f, queue, firestore.i, (ClientComponents) firestore.a.apply(firestore.g));
                }
                return requestHandler;
            case 13:
                z = ((DocumentMatcher) this.target).matches((com.google.firebase.firestore.model.a) obj);
                break;
            default:
                DocumentFilter filter = (DocumentFilter) this.target;
                com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) obj;
                document.getClass();
                // Default kind: the document counts as a match when filtering a one-element list
                // of it leaves the list non-empty.
                z = !filter.matching(MathUtils.listOf(document)).isEmpty();
                break;
        }
        // z is autoboxed to a Boolean for the Object return type.
        return z;
    }

    /**
     * Inserts content committed by an input method into the editor view. It returns true only when
     * performReceiveContent returns null, and returns false early if the permission request fails.
     */
    public final boolean onCommitContent(ContentInfoHolder contentInfo, int i, Bundle bundle) {
        EditorView editorView = (EditorView) this.target;
        // On API 25 and later, when bit 0 of i is set, read permission is requested first; a
        // failure is logged and the commit is rejected.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoSource) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoSource) contentInfo.impl).unwrap();
            // The caller's bundle is copied rather than changed before the unwrapped content info
            // is added to it under a fixed key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoSource source = (ContentInfoSource) contentInfo.impl;
        // The clip carries the source's description and a single item for its content URI.
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder, while older versions fill a compat builder's
        // fields directly; both get source value 2 and the same link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompatHelper.performReceiveContent(editorView, builder.build()) == null;
    }

    /**
     * The target is itself a SwitchingCallback whose target is a LabelSource. The float is
     * truncated toward zero, so 2.9 asks for label 2.
     */
    @Override
    public final String label(float f) {
        return ((LabelSource) ((SwitchingCallback) this.target).target).labelAt((int) f);
    }

    // Maps a time in microseconds to a sample index within the stream.
    @Override
    public final long apply(long j) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        // Multiplying before dividing keeps precision; for example, 44100 Hz and j = 1,500,000 µs
        // give 66150. The result is clamped to 0..totalSamples−1, so times past the end map to the
        // last sample.
        return NumberUtils.constrain((metadata.sampleRate * j) / 1000000, 0L, metadata.totalSamples - 1);
    }

    /**
     * Kinds 7 and 8 both refresh an effect control's switch and controls with the new state. Other
     * kinds set the nav panel toggle and ask its host to update.
     */
    @Override
    public final void setActive(boolean z) {
        switch (this.kind) {
            case 7:
                FxControlBase fxControlBinder = (FxControlBinder) this.target;
                fxControlBinder.updateSwitch(null, z, null);
                fxControlBinder.updateControls(z, null, true);
                return;
            case 8:
                FxControlBase fxControlBinder2 = (FxControlBinder) this.target;
                fxControlBinder2.updateSwitch(null, z, null);
                fxControlBinder2.updateControls(z, null, true);
                return;
            default:
                NavPanel panel = (NavPanel) this.target;
                panel.adapter.toggle.setChecked(z);
                panel.host.update();
                return;
        }
    }

    @Override
    public final void handle(ValueProvider valueProvider) {
        switch (this.kind) {
            case 1:
                synchronized ((PendingComponent) this.target) {
                    if (valueProvider.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 2:
                handleLocked(valueProvider);
                return;
            default:
                // The default kind subscribes the target to rollouts. The subscriber is added to
                // the handler's set, and then the current config fetch is reused or started. On
                // success, a listener delivers the result to this subscriber on the handler's
                // executor.
                RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
                ConfigProvider configProvider = (ConfigProvider) valueProvider.get();
                RolloutsHandler resolvedPair = ((ConfigRegistrar) configProvider).instance().rolloutsHandler;
                ((Set) resolvedPair.subscribers).add(subscriber);
                Task task = ((ConfigCache) resolvedPair.cache).getOrStartFetch();
                Executor executor = (Executor) resolvedPair.executor;
                task.addOnSuccessListener(executor, new RolloutsFetchListener(resolvedPair, task, subscriber, 10));
                // The debug line is written only when Log.isLoggable allows that level for the
                // tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    return;
                }
                return;
        }
    }

    private void handleLocked(ValueProvider valueProvider) {
        DeferredComponent component = (DeferredComponent) this.target;
        synchronized (component) {
            if (valueProvider.get() == null) {
                component.reportMissing();
                throw null;
            }
            throw new ClassCastException();
        }
    }

    /**
     * Kind 4 handles an activation task. The default kind wraps a query response.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 4:
                RemoteConfigClient client = (RemoteConfigClient) this.target;
                client.getClass();
                boolean z = false;
                // Only a successful task changes state: the cached fetch task becomes a completed
                // null result and the storage is cleared. Then ABT experiments and rollouts are
                // refreshed from the new config. Any successful task returns true, even when the
                // config is null.
                if (task.isSuccessful()) {
                    ConfigCache configCache = client.activatedCache;
                    synchronized (configCache) {
                        configCache.fetchTask = Tasks.forResult(null);
                    }
                    configCache.storage.clear();
                    JsonConfig jsonConfig = (JsonConfig) task.getResult();
                    if (jsonConfig != null) {
                        JSONArray experiments = jsonConfig.abtExperiments;
                        AbtHelper abtHelper = client.abtHelper;
                        if (abtHelper != null) {
                            // Parse and ABT update failures are only logged, so rollouts are still
                            // published.
                            try {
                                abtHelper.replaceExperiments(RemoteConfigClient.toExperimentList(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                        RolloutsHandler resolvedPair = client.rolloutsHandler;
                        try {
                            RolloutsSnapshot snapshot = ((ReferenceSet) resolvedPair.converter).toRolloutsState(jsonConfig);
                            // Each subscriber is notified on the handler's executor with the same
                            // snapshot; a conversion failure is logged and skips all
                            // notifications.
                            for (RolloutsSubscriber subscriber : (Set<RolloutsSubscriber>) resolvedPair.subscribers) {
                                ((Executor) resolvedPair.executor).execute(new RolloutsNotifier(subscriber, snapshot, 0));
                            }
                        } catch (FirebaseRemoteConfigException e3) {
                            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    z = true;
                }
                return z;
            default:
                // Default kind: the response is wrapped in a QueryResult together with a new query
                // built from the target's first field and its Firestore instance.
                com.google.firebase.firestore.b query = (com.google.firebase.firestore.b) this.target;
                FirebaseFirestore firebaseFirestore = query.b;
                com.google.firebase.firestore.b queryCopy = new com.google.firebase.firestore.b(query.a, firebaseFirestore);
                return new QueryResult(queryCopy, (Response) task.getResult(), firebaseFirestore);
        }
    }

    // Backfills index entries collection by collection until the document budget is used up.
    @Override
    public final Object getResult() {
        CursorMapper target = (CursorMapper) this.target;
        ComponentRef indexSource = (ComponentRef) target.indexSource;
        IndexStore indexStore = (IndexStore) indexSource.holder.indexManager;
        HashSet set = new HashSet();
        int maxDocuments = target.maxDocuments;
        int remaining = maxDocuments;
        while (true) {
            // The loop ends when the budget is spent, or when the queue's next collection group is
            // missing or already handled in this call, so each group is processed at most once per
            // pass.
            if (remaining > 0) {
                // Peeking the index queue requires the index manager to have started.
                MathUtils.check(indexStore.started, "IndexManager not started");
                TimestampedName next = (TimestampedName) indexStore.nextIndexQueue.peek();
                String str = next != null ? next.collectionGroup : null;
                if (str != null && !set.contains(str)) {
                    ObjectUtils.debug("IndexBackfiller", "Processing collection: %s", str);
                    IndexStore store = (IndexStore) indexSource.holder.indexManager;
                    LocalDocumentsView documentsView = (LocalDocumentsView) ((ComponentRef) target.documentsSource).holder.localDocuments;
                    Collection collection = store.getFieldIndexes(str);
                    MathUtils.check(!collection.isEmpty(), "minOffset was called for collection without indexes");
                    // Reading starts from the smallest offset across the group's indexes, so no
                    // index skips a document that it has not yet seen.
                    ReadOffset minOffset = IndexStore.minOffset(collection);
                    com.google.firebase.firestore.local.c remoteDocuments = (com.google.firebase.firestore.local.c) documentsView.remoteDocuments;
                    // Each returned path gets the group name appended as a child to form the
                    // collection paths that are read.
                    List paths = remoteDocuments.c.b(str);
                    ArrayList childPaths = new ArrayList(paths.size());
                    for (ResourcePath path : (List<ResourcePath>) paths) {
                        childPaths.add((ResourcePath) path.child(str));
                    }
                    Map map;
                    if (childPaths.isEmpty()) {
                        map = Collections.EMPTY_MAP;
                    } else if (childPaths.size() * 9 < 900) {
                        map = remoteDocuments.d(childPaths, minOffset, remaining, null, null, null);
                    } else {
                        HashMap merged = new HashMap();
                        int end;
                        for (int start = 0; start < childPaths.size(); start = end) {
                            int size = childPaths.size();
                            end = start + 100;
                            merged.putAll(remoteDocuments.d(childPaths.subList(start, Math.min(size, end)), minOffset, remaining, null, null, null));
                        }
                        OffsetComparator comparator = ReadOffset.DOCUMENT_COMPARATOR;
                        int buildVersion = BuildInfo.version;
                        // Each chunk can return up to remaining documents, so the merged map is
                        // trimmed. For example, three chunks of 50 with remaining 50 are sorted
                        // with the document comparator, and only the first 50 are kept.
                        if (merged.size() > remaining) {
                            ArrayList entries = new ArrayList(merged.entrySet());
                            Collections.sort(entries, new EntryComparator(comparator, 1));
                            merged = new HashMap();
                            for (int k = 0; k < remaining; k++) {
                                merged.put(((Map.Entry) entries.get(k)).getKey(), ((Map.Entry) entries.get(k)).getValue());
                            }
                        }
                        map = merged;
                    }
                    Map map2;
                    // Overlays are read only if the remote read left budget, and their limit is
                    // what remains, for example 50 − 35 = 15.
                    if (remaining - map.size() > 0) {
                        TaggedHolder d = (TaggedHolder) documentsView.overlays;
                        int largestBatchId = minOffset.largestBatchId;
                        int limit = remaining - map.size();
                        d.getClass();
                        HashMap results = new HashMap();
                        String[] lastCollectionPath = new String[1];
                        String[] lastDocumentId = new String[1];
                        int[] lastBatchId = new int[1];
                        BackgroundQueue pendingWork = new BackgroundQueue();
                        SQLitePersistence db = (SQLitePersistence) d.primary;
                        // The first query pages overlays with a batch id above the offset, in
                        // batch, path and document order. The processor records the collection
                        // path, document id and batch of the last row.
                        TaggedHolder firstQuery = db.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                        firstQuery.bindArgs((String) d.tertiary, str, largestBatchId, limit);
                        OverlayRowProcessor processor = new OverlayRowProcessor(d, lastBatchId, lastCollectionPath, lastDocumentId, pendingWork, results);
                        map2 = results;
                        firstQuery.forEachRow(processor);
                        // If any row was read, the second query fetches the rest of that last
                        // batch after the last document, so the final batch is read in full even
                        // past the LIMIT.
                        if (lastCollectionPath[0] != null) {
                            TaggedHolder secondQuery = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                            String uid = (String) d.tertiary;
                            String collectionPath = lastCollectionPath[0];
                            secondQuery.bindArgs(uid, str, collectionPath, collectionPath, lastDocumentId[0], lastBatchId[0]);
                            Cursor cursor = secondQuery.openCursor();
                            try {
                                while (cursor.moveToNext()) {
                                    d.processOverlayRow(pendingWork, map2, cursor);
                                }
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            cursor.close();
                            pendingWork.drain();
                        }
                    } else {
                        map2 = new HashMap();
                    }
                    int maxBatchId = -1;
                    // Overlay keys missing from the remote read are added: a PatchEdit starts from
                    // the stored remote document, and other mutations use the value a.j returns
                    // for the key. The largest overlay batch id is tracked for the new offset.
                    for (Overlay overlay : (Collection<Overlay>) map2.values()) {
                        if (!map.containsKey(overlay.mutation.key)) {
                            Mutation mutation = overlay.mutation;
                            DocumentKey key = mutation.key;
                            map.put(key, mutation instanceof PatchEdit ? ((com.google.firebase.firestore.local.c) documentsView.remoteDocuments).b(key) : com.google.firebase.firestore.model.a.j(key));
                        }
                        maxBatchId = Math.max(maxBatchId, overlay.largestBatchId);
                    }
                    // Overlays are applied to compute the final local views, and those views are
                    // collected in key order to be indexed.
                    documentsView.populateOverlays(map2, map.keySet());
                    HashMap computed = documentsView.computeViews(map, map2, Collections.EMPTY_SET);
                    SortedDocMap documents = DocMaps.EMPTY;
                    for (Map.Entry entry : (Set<Map.Entry>) computed.entrySet()) {
                        documents = documents.insert((DocumentKey) entry.getKey(), ((ComputedDocument) entry.getValue()).document);
                    }
                    store.updateEntries(documents);
                    Iterator iterator = documents.iterator();
                    // The offset moves to the largest document offset seen, starting from
                    // minOffset so it cannot go backwards.
                    ReadOffset bestOffset = minOffset;
                    while (iterator.hasNext()) {
                        ReadOffset offset = ReadOffset.fromDocument((com.google.firebase.firestore.model.a) ((Map.Entry) iterator.next()).getValue());
                        if (offset.compareWith(bestOffset) > 0) {
                            bestOffset = offset;
                        }
                    }
                    SnapshotTime readTime = bestOffset.readTime;
                    DocumentKey documentKey = bestOffset.documentKey;
                    // The batch id is the larger of the overlays' maximum and the old one; for
                    // example, old 5 with overlays up to 8 gives 8, and with no overlays it stays
                    // 5.
                    int batchId = Math.max(maxBatchId, minOffset.largestBatchId);
                    ReadOffset newOffset = new ReadOffset(readTime, documentKey, batchId);
                    ObjectUtils.debug("IndexBackfiller", "Updating offset: %s", newOffset);
                    MathUtils.check(store.started, "IndexManager not started");
                    // The sequence number rises once per group. Each index of the group is then
                    // stored with that number and the new offset, and replaced in the in-memory
                    // cache.
                    store.sequenceNumber += 1L;
                    for (TimestampedName index : (Collection<TimestampedName>) store.getFieldIndexes(str)) {
                        int indexId = index.indexId;
                        String collectionGroup = index.collectionGroup;
                        ArrayList segments = index.segments;
                        long sequenceNumber = store.sequenceNumber;
                        IndexProgress progress = new IndexProgress(sequenceNumber, newOffset);
                        TimestampedName updated = new TimestampedName(indexId, collectionGroup, segments, progress);
                        SQLitePersistence database = store.db;
                        Integer boxedIndexId = index.indexId;
                        String uid = store.uid;
                        Long boxedSequence = store.sequenceNumber;
                        SnapshotTime offsetTime = newOffset.readTime;
                        database.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)", boxedIndexId, uid, boxedSequence, offsetTime.timestamp.seconds, offsetTime.timestamp.nanos, ObjectUtils.encodePath(ResourcePath.fromString(newOffset.documentKey.path)), newOffset.largestBatchId);
                        store.memoizeIndex(updated);
                    }
                    // The budget shrinks by the documents indexed for this group, for example 50 −
                    // 20 = 30, and the group is marked so it is not processed again.
                    remaining -= documents.size();
                    set.add(str);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Returns how many documents counted against the budget; for example, a budget of 50 with
        // 30 left returns 20.
        return Integer.valueOf(maxDocuments - remaining);
    }
}
