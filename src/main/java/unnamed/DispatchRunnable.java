/*
 * Bundles a target, an argument and a kind number into one Runnable, so many unrelated deferred
 * actions can be posted through the same class. run() switches on the kind, casts the target and
 * argument to that kind's types and performs the action. Some kinds just hand both to a library
 * helper. Others do the work inline, such as recording view references in a local document store,
 * resolving playlist files, applying a seek map to a media period or restarting network streams.
 * Any kind without its own case falls to the analytics branch at the end.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.protobuf.ByteString;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Kc;
import com.inmobi.media.Kj;
import com.inmobi.media.N2;
import com.inmobi.media.R5;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.midi.view.MidiLyricsBackView;
import it.selvitia.midi.view.MidiLyricsView;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   /**
    * Nothing is checked here: a target or argument of the wrong type for the kind only fails with
    * ClassCastException when run() executes.
    */
   public DispatchRunnable(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /** Kind 29: hands one lifecycle event to the registry. */
   public DispatchRunnable(androidx.lifecycle.LifecycleRegistry registry, androidx.lifecycle.Lifecycle.Event event) {
      this(registry, 29, event);
   }

   @Override
   public final void run() {
      int index;
      switch(this.kind) {
      case 0:
         ((CallbackHost)this.target).handle((CallbackEvent)this.argument);
         break;
      case 1:
         ImageViewUtils.b((ImageView)this.target, (Bitmap)this.argument);
         break;
      case 2:
         InMobiBanner.a((InMobiBanner)this.target, (BannerEvent)this.argument);
         break;
      case 3:
         InMobiSdk.b((SdkInitializationListener)this.target, (String)this.argument);
         break;
      case 4:
         JobInfoSchedulerService service = (JobInfoSchedulerService)this.target;
         JobParameters jobParameters = (JobParameters)this.argument;
         index = JobInfoSchedulerService.a;
         // Passing false tells the job scheduler that the job finished and needs no rescheduling.
         service.jobFinished(jobParameters, false);
         break;
      case 5:
         Kc.a((N2)this.target, (Kc)this.argument);
         break;
      case 6:
         Kj.a((com.inmobi.media.bk)this.target, (Bitmap)this.argument);
         break;
      case 7:
         LocalStore tokenStore = (LocalStore)this.target;
         ByteString streamToken = (ByteString)this.argument;
         MutationQueue mutationQueue = (MutationQueue)tokenStore.mutationQueue;
         // The getClass calls throw NullPointerException early if the queue or the token is null.
         mutationQueue.getClass();
         streamToken.getClass();
         mutationQueue.lastStreamToken = streamToken;
         // The token is written to the queue field first and then persisted with the rest of the
         // queue metadata.
         mutationQueue.writeMetadata();
         break;
      case 8:
         LocalStore localStore = (LocalStore)this.target;
         ArrayList viewChangesList = (ArrayList)this.argument;
         SparseArray targetDataById = (SparseArray)localStore.targetDataById;
         DocumentReferenceSet references = (DocumentReferenceSet)localStore.localViewReferences;
         // Each LocalViewChanges entry adds references for its added keys, then reports and drops
         // references for its removed keys. For changes not served from cache, it then updates its
         // target's versions.
         int changeCount = viewChangesList.size();
         index = 0;

         while(index < changeCount) {
            LocalViewChanges viewChanges = (LocalViewChanges)viewChangesList.get(index);
            index++;
            int targetId = viewChanges.targetId;
            ImmutableSortedSet added = viewChanges.added;
            references.getClass();
            Iterator addedIterator = added.iterator();

            while(true) {
               SortedIterator keys = (SortedIterator)addedIterator;
               // The walk ends when the iterator's wrapped entries run out.
               if(!((Iterator)keys.entries).hasNext()) {
                  break;
               }

               DocumentKey key = (DocumentKey)keys.next();
               DocumentReference reference = new DocumentReference(key, targetId);
               // ImmutableSortedSet.insert returns a new set, so both indexes are reassigned and
               // stay in step: each reference sits in both the by-key and the by-target set.
               references.referencesByKey = ((ImmutableSortedSet)references.referencesByKey).insert(reference);
               references.referencesByTarget = ((ImmutableSortedSet)references.referencesByTarget).insert(reference);
            }

            ImmutableSortedSet removed = viewChanges.removed;
            // Removed keys are walked twice: first each one is reported to the persistence's
            // reference delegate, then its reference for this target is taken out of both sets.
            Iterator removedIterator = removed.iterator();

            while(true) {
               SortedIterator keys = (SortedIterator)removedIterator;
               if(!((Iterator)keys.entries).hasNext()) {
                  break;
               }

               DocumentKey key = (DocumentKey)keys.next();
               ((AppCore)localStore.persistence).getReferenceDelegate().removeReference(key);
            }

            Iterator removedReferenceIterator = removed.iterator();

            while(true) {
               SortedIterator keys = (SortedIterator)removedReferenceIterator;
               if(!((Iterator)keys.entries).hasNext()) {
                  break;
               }

               DocumentKey key = (DocumentKey)keys.next();
               DocumentReference reference = new DocumentReference(key, targetId);
               references.referencesByKey = ((ImmutableSortedSet)references.referencesByKey).remove(reference);
               references.referencesByTarget = ((ImmutableSortedSet)references.referencesByTarget).remove(reference);
            }

            if(!viewChanges.fromCache) {
               TargetData targetData = (TargetData)targetDataById.get(targetId);
               // A change not from cache for a target missing from targetDataById fails this
               // assertion rather than creating an entry.
               Checks.hardAssert(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
               SnapshotTime snapshotVersion = targetData.snapshotVersion;
               // The copy keeps all other fields and passes snapshotVersion in both version slots.
               TargetData updatedTargetData = new TargetData(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken, targetData.expectedCount);
               targetDataById.put(targetId, updatedTargetData);
               // The new data reaches the target cache only when shouldPersistTargetData approves
               // the change; the in-memory map is updated either way.
               if(LocalStore.shouldPersistTargetData(targetData, updatedTargetData, null)) {
                  ((TargetCache)localStore.targetCache).updateTargetData(updatedTargetData);
               }
            }
         }
         break;
      case 9:
         MaterialButton button = (MaterialButton)this.target;
         ((Runnable)this.argument).run();
         // originalLayoutParams and originalWidth are private MaterialButton fields (Material
         // 1.13; Material 1.4.0 has neither, so there this branch fails): reached by reflection.
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)LibraryAccess.get(button, "originalLayoutParams");
         // When a saved layout is found, it is reapplied and both reflected fields are reset; in
         // either case the button is laid out again below.
         if(layoutParams != null) {
            button.setLayoutParams(layoutParams);
            LibraryAccess.set(button, "originalLayoutParams", null);
            LibraryAccess.set(button, "originalWidth", -2.14748365E9F);
         }

         button.requestLayout();
         break;
      case 10:
         MaxFullscreenAdImpl.o((MaxFullscreenAdImpl)this.target, (Long)this.argument);
         break;
      case 11:
         MaxFullscreenAdImpl.b.c((MaxFullscreenAdImpl.b)this.target, (MaxAd)this.argument);
         break;
      case 12:
         MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b)this.target, (com.applovin.impl.e3)this.argument);
         break;
      case 13:
         MediationServiceImpl.b.a((MediationServiceImpl.b)this.target, (MaxAd)this.argument);
         break;
      case 14:
         MidiLyricsView midiLyricsView = (MidiLyricsView)this.target;
         Uri uri = (Uri)this.argument;
         // Visibility 0 is View.VISIBLE, so the back view is shown before playback starts.
         midiLyricsView.backView.setVisibility(0);
         MidiLyricsBackView midiLyricsBackView = midiLyricsView.backView;
         if(DebugFlags.enabled) {
            midiLyricsBackView.getClass();
            StringBuilder logText = new StringBuilder();
            logText.append("Requested playback of: ");
            logText.append(uri);
            Log.d("MidiLyricsBackView", logText.toString());
         }

         // Any earlier player is stopped and released and the video size is zeroed, so only one
         // MediaPlayer is held and the new video starts from a cleared state.
         if(midiLyricsBackView.mediaPlayer != null) {
            midiLyricsBackView.mediaPlayer.stop();
            midiLyricsBackView.mediaPlayer.release();
            midiLyricsBackView.mediaPlayer = null;
            midiLyricsBackView.videoHeight = 0;
            midiLyricsBackView.videoWidth = 0;
         }

         // Resets state to 0 and points the back view at the new uri and the owning view before
         // startPlayback is called.
         midiLyricsBackView.state = 0;
         midiLyricsBackView.videoUri = uri;
         midiLyricsBackView.owner = midiLyricsView;
         midiLyricsBackView.startPlayback();
         break;
      case 15:
         ProgressEventTask progressTask = (ProgressEventTask)this.target;
         ((ProgressEventTask.NetworkTypeListener)this.argument).onNetworkTypeChanged(progressTask.getNetworkType());
         break;
      case 16:
         PlaylistViewModel viewModel = (PlaylistViewModel)this.target;
         Long playlistId = (Long)this.argument;
         PlaylistDao dao = viewModel.dao;
         long playlistIdValue = playlistId;
         // Reads the playlist's file rows with a blocking Room call; this thread waits until the
         // query returns.
         List files = (List)androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new PlaylistQuery(playlistIdValue, 1));
         StorageItem root = viewModel.storageRoot.getRootItem();
         // rootUri stays null when the storage root has no item, and it is passed to
         // fromSerialized as null.
         Uri rootUri = null;
         if(root != null) {
            rootUri = root.uri;
         }

         for(PlaylistFile playlistFile : (List<PlaylistFile>)files) {
            String serialized = playlistFile.documentUris;
            // Each file first tries its serialized document uris. A null value, a parse exception
            // or a null result leaves item null and triggers the local-file fallback.
            if(serialized != null) {
               try {
                  playlistFile.item = StorageItem.fromSerialized(rootUri, serialized);
               } catch (Exception ignored) {
                  // falls back to the local file path below
               }
            }

            if(playlistFile.item == null) {
               File localFile = new File(playlistFile.fileName);
               playlistFile.item = new StorageItemFile(localFile);
            }

            // stop if another playlist became current meanwhile
            if(!playlistId.equals(viewModel.currentPlaylistId)) {
               return;
            }
         }

         // The check is repeated after the loop, and an empty list also reaches it; postValue,
         // unlike setValue, may be called from a background thread.
         if(playlistId.equals(viewModel.currentPlaylistId)) {
            viewModel.playlistFiles.postValue(files);
         }
         break;
      case 17:
         ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod)this.target;
         SeekMap seekMap = (SeekMap)this.argument;
         byte dataType;
         // With ICY headers present, the period gets an unseekable map carrying the same sentinel
         // duration tested below, yet durationUs is still read from the argument map.
         mediaPeriod.seekMap = mediaPeriod.icyHeaders == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
         mediaPeriod.durationUs = seekMap.getDurationUs();
         boolean isLive;
         // The period counts as live only when its length is unknown and the map reports that
         // sentinel duration; a known length keeps isLive false whatever the duration.
         if(!mediaPeriod.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
            isLive = true;
         } else {
            isLive = false;
         }

         mediaPeriod.isLive = isLive;
         if(isLive) {
            dataType = 7;
         } else {
            dataType = 1;
         }

         mediaPeriod.dataType = dataType;
         // An already prepared period reports the new duration and seekability to its listener;
         // otherwise preparation may now be able to complete.
         if(mediaPeriod.prepared) {
            mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekMap.isSeekable(), mediaPeriod.isLive);
         } else {
            mediaPeriod.maybeFinishPrepare();
         }
         break;
      case 18:
         R5.a((Integer)this.target, (Context)this.argument);
         break;
      case 19:
         R5.b((WindowInsets)this.target, (Context)this.argument);
         break;
      case 20:
         R5.a((Map)this.target, (Context)this.argument);
         break;
      case 21:
         RecyclerListAdapter listAdapter = (RecyclerListAdapter)this.target;
         Collection inserted = (Collection)this.argument;
         // The range is counted back from the end of items, so the new ones must already be
         // appended: with 10 items of which 3 are new, positions 7 to 9 are reported as inserted.
         listAdapter.adapter.notifyItemRangeInserted(listAdapter.items.size() - inserted.size(), inserted.size());
         break;
      case 22:
         RemoteStore remoteStore = (RemoteStore)this.target;
         ConnectivityMonitor.NetworkStatus networkStatus = (ConnectivityMonitor.NetworkStatus)this.argument;
         OnlineStateTracker tracker = remoteStore.onlineStateTracker;
         // Streams restart only while networking is enabled and the reachability disagrees with
         // the tracked state. REACHABLE while ONLINE or UNREACHABLE while OFFLINE is ignored, but
         // REACHABLE while OFFLINE restarts them.
         if(((!networkStatus.equals(ConnectivityMonitor.NetworkStatus.REACHABLE) || !((OnlineState)tracker.state).equals(OnlineState.ONLINE)) && (!networkStatus.equals(ConnectivityMonitor.NetworkStatus.UNREACHABLE) || !((OnlineState)tracker.state).equals(OnlineState.OFFLINE)) && remoteStore.networkEnabled)) {
            ObjectUtils.debug("RemoteStore", "Restarting streams for network reachability change.");
            remoteStore.restartNetwork();
         }
         break;
      case 23:
         ReportSender sender = (ReportSender)this.target;
         CountDownLatch latch = (CountDownLatch)this.argument;
         try {
            TransportImpl transport = sender.transport;
            Priority priority = Priority.HIGHEST;
            // The upload uses the transport's context raised to HIGHEST priority.
            TransportContext2 context = ((TransportContext2)transport.transportContext).withPriority(priority);
            TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1);
         } catch (Exception ignored) {
         }

         // Any exception from the upload is swallowed, so this countDown always runs and a thread
         // waiting on the latch is released.
         latch.countDown();
         break;
      case 24:
         ((androidx.core.content.res.ResourcesCompat.FontCallback)this.target).onFontRetrieved((Typeface)this.argument);
         break;
      case 25:
         // The semaphore permit is released after the task's run returns.
         BlockingExecutor executor = (BlockingExecutor)this.target;
         ((Runnable)this.argument).run();
         ((Semaphore)executor.semaphore).release();
         break;
      case 26:
         Runnable task = (Runnable)this.target;
         DelegateFactory factory = (DelegateFactory)this.argument;

         // finally releases the factory even when the task throws.
         try {
            task.run();
         } finally {
            factory.release();
         }
         break;
      case 27:
         PendingRequest request = (PendingRequest)this.target;
         // Results are delivered to the request's receiver together with the request's key.
         List results = (List)this.argument;
         ((RequestReceiver)request.receiver).deliver((String)request.key, results);
         break;
      case 29:
         // A second run of the same event moves the registry to the state it is already in.
         ((androidx.lifecycle.LifecycleRegistry)this.target).handleLifecycleEvent((androidx.lifecycle.Lifecycle.Event)this.argument);
         break;
      case 28:
         EventDispatcher videoDispatcher = (EventDispatcher)this.target;
         VideoDimensions videoSize = (VideoDimensions)this.argument;
         ComponentListener componentListener = (ComponentListener)videoDispatcher.listener;
         index = Util2.sdkInt;
         PlayerImpl player = componentListener.player;
         // The player's stored size is updated before listeners receive event 25, so a listener
         // that reads it sees the new value.
         player.videoSize = videoSize;
         player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
         break;
      // Every kind not listed above lands here, including any number above 29 or below 0.
      default:
         EventDispatcher dispatcher = (EventDispatcher)this.target;
         DecoderCounters counters = (DecoderCounters)this.argument;
         // takes the counters' lock so their latest values are visible
         synchronized(counters) {
         }

         ComponentListener listener = (ComponentListener)dispatcher.listener;
         index = Util2.sdkInt;
         AnalyticsCollector collector = listener.player.analyticsCollector;
         EventTime eventTime = collector.generateEventTime((MediaPeriodId)collector.queueTracker.playingMediaPeriod);
         // Reaches the analytics collector through the listener's player and sends event 1020
         // stamped for the currently playing media period.
         collector.sendEvent(eventTime, 1020, new BandwidthMeter(eventTime, counters, 19));
      }

   }
}
