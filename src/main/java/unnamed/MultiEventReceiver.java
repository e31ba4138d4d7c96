/*
 * Routes broadcasts to one of many handlers. The kind chosen at construction picks a branch in
 * onReceive, and that branch casts target to the type it expects, so a kind paired with a target
 * of another type throws ClassCastException on first delivery. Each branch checks the intent's
 * action or extras as it needs and then calls into the target. Most branches run on the broadcast
 * thread, while kind 14 hands its work to an executor. Kind 16 goes through handleUpdateBroadcast,
 * which turns update extras into an InstallState and reports it to registered listeners.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zzcg;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbez;
import com.google.android.gms.internal.ads.zzbz;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zzqp;
import com.google.android.play.core.install.InstallState;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.googleplay.update.AppUpdateStatus;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Shared broadcast receiver whose behaviour is selected by {@link #kind}. */
public final class MultiEventReceiver extends BroadcastReceiver {
   /**
    * Selects the branch in onReceive: values 0 to 17 each have their own case, and any other value
    * takes the default branch.
    */
   public final int kind;
   /**
    * Handler object for the chosen kind; its runtime type must match the cast in that kind's
    * branch.
    */
   public final Object target;

   public MultiEventReceiver(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * The zzbz argument is not stored; only the zzea becomes the target, for the kind 12 branch.
    */
   public MultiEventReceiver(zzbz source, zzea zzea) {
      super();
      this.kind = 12;
      this.target = zzea;
   }

   /**
    * Kind 15, with the shared zzfwc.d instance as target.
    */
   public MultiEventReceiver() {
      super();
      this.kind = 15;
      this.target = zzfwc.d;
   }

   /**
    * Broadcasts naming another package are logged and dropped. For this app's package, the extras
    * are logged and rebuilt into an InstallState, with 0 for any missing value, and the state is
    * reported to each listener. Status 5 or 6 yields FAILED, status 11 yields READY_TO_INSTALL,
    * and any other status is not reported.
    */
   private final void handleUpdateBroadcast(Context context, Intent intent) {
      ListenerRegistration registration = (ListenerRegistration) (ListenerRegistry) this.target;
      boolean ownPackage = context.getPackageName().equals(intent.getStringExtra("package.name"));
      ListenerTag tag = registration.tag;
      if (!ownPackage) {
         tag.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
               intent.getStringExtra("package.name"));
         return;
      }
      tag.log("List of extras in received intent:");
      for (String key : intent.getExtras().keySet()) {
         registration.tag.log("Key: %s; value: %s", key, intent.getExtras().get(key));
      }

      ListenerTag extrasTag = registration.tag;
      extrasTag.log("List of extras in received intent needed by fromUpdateIntent:");
      extrasTag.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
      extrasTag.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
      int installStatus = intent.getIntExtra("install.status", 0);
      long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
      long totalBytes = intent.getLongExtra("total.bytes.to.download", 0L);
      int errorCode = intent.getIntExtra("error.code", 0);
      String packageName = intent.getStringExtra("package.name");
      InstallState state = InstallState.zza(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
      registration.tag.log("ListenerRegistryBroadcastReceiver.onReceive: %s", state);
      synchronized (registration) {
         // Iterating a copy means a callback that adds or removes listeners cannot disturb this
         // loop with a ConcurrentModificationException.
         for (Iterator iterator = new HashSet<>(registration.listeners).iterator(); iterator.hasNext();) {
            UpdateListenerEntry entry = (UpdateListenerEntry) iterator.next();
            StatusCallback callback = entry.callback;
            if (DebugFlags.enabled) {
               Log.d("AppUpdateHandler", "Install update state: " + state);
            }

            int status = state.installStatus();
            if (status != 5 && status != 6) {
               if (status != 11) {
                  continue;
               }
               callback.onStatus(AppUpdateStatus.READY_TO_INSTALL);
               continue;
            }
            callback.onStatus(AppUpdateStatus.FAILED);
         }
      }
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch (this.kind) {
      case 0:
         ((ScanTask) this.target).execute();
         return;
      case 1:
         // Skips the sticky broadcast replayed at registration, so only later changes are parsed
         // and dispatched.
         if (!this.isInitialStickyBroadcast()) {
            CapabilitiesDispatcher dispatcher = (CapabilitiesDispatcher) this.target;
            dispatcher.dispatch(EventParser.parse(context, intent, (Settings) dispatcher.config, (Filter) dispatcher.filter));
         }

         return;
      case 2:
         // Headphones unplugging pauses playback; if no player is attached, nothing happens.
         if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            if (DebugFlags.enabled) {
               Log.d("AudioHandler", "Headphones disconnected.");
            }

            MidiPlayerService player = ((AudioFocusManager) this.target).player;
            if (player != null) {
               player.pause();
            }
         }

         return;
      case 3:
         if (intent != null) {
            ((IntentHandler) this.target).handle(intent);
         }

         return;
      case 4: {
         DownloadHandler handler = (DownloadHandler) this.target;
         if (DebugFlags.enabled) {
            Log.d("DownloadHandler", "Received intent: " + intent);
         }

         // Download events are acted on only while the pending holder has a value. A missing id
         // extra reads as 0.
         if (((PendingList) handler.pendingHolder).getValue() != null) {
            long downloadId = intent.getLongExtra("extra_download_id", 0L);
            if (DebugFlags.enabled) {
               Log.d("DownloadHandler", "Download ID: " + downloadId);
            }

            String action = intent.getAction();
            // Only completion triggers an update, and only for the single reported id.
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
               handler.updateDownloads(Collections.singletonList(downloadId));
            } else {
               "android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED".equals(action);
            }
         }

         return;
      }
      case 5:
         if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ((PopupDialog) this.target).dismiss();
         }

         return;
      case 6:
         // A null intent or any other action is ignored.
         if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            Logger3.get().log(NetworkStateTracker.TAG, "Network broadcast received");
            NetworkStateTracker monitor = (NetworkStateTracker) this.target;
            monitor.refresh(monitor.currentState());
         }

         return;
      case 7: {
         ProgressEventTask task = (ProgressEventTask) this.target;
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
         // Maps the active network's type and subtype to a network type code; 0 when it cannot be determined.
         int networkType = 3;
         // networkType starts at 3 and keeps that value only for types 0, 4 and 5 whose subtype is
         // 1 or 2. A missing ConnectivityManager, a SecurityException, or subtype 20 below SDK 29
         // leaves the unresolved block and ends at networkType = 0. No active or connected network
         // gives 1, type 1 gives 2, type 6 gives 5 and type 9 gives 7. Any other type outside 0, 4
         // and 5 gives 8.
         resolved: {
            unresolved: {
               if (connectivityManager != null) {
                  NetworkInfo networkInfo;
                  try {
                     networkInfo = connectivityManager.getActiveNetworkInfo();
                  } catch (SecurityException e) {
                     break unresolved;
                  }
                  if (networkInfo == null || !networkInfo.isConnected()) {
                     networkType = 1;
                     break resolved;
                  }
                  int type = networkInfo.getType();
                  if (type != 0) {
                     if (type == 1) {
                        networkType = 2;
                        break resolved;
                     }
                     if (type != 4 && type != 5) {
                        if (type != 6) {
                           if (type != 9) {
                              networkType = 8;
                              break resolved;
                           }
                           networkType = 7;
                           break resolved;
                        }
                        networkType = 5;
                        break resolved;
                     }
                  }
                  // Reached only for types 0, 4 and 5. Unlisted subtypes give 6, and subtype 18
                  // gives 2, the same code as type 1.
                  switch (networkInfo.getSubtype()) {
                  case 1:
                  case 2:
                     break resolved;
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 14:
                  case 15:
                  case 17:
                     networkType = 4;
                     break resolved;
                  case 13:
                     networkType = 5;
                     break resolved;
                  case 18:
                     networkType = 2;
                     break resolved;
                  case 20:
                     if (Util2.sdkInt >= 29) {
                        networkType = 9;
                        break resolved;
                     }
                     break;
                  default:
                     networkType = 6;
                     break resolved;
                  }
               }
            }
            networkType = 0;
         }

         // On SDK 31 and up, code 5 is not dispatched here; the task is registered for phone state
         // instead. For example, type 0 with subtype 13 on SDK 33 takes this branch.
         if (Util2.sdkInt >= 31 && networkType == 5) {
            SystemCompat.listenPhoneState(context, task);
         } else {
            ProgressEventTask.dispatchState(task, networkType);
         }
         return;
      }
      case 8:
         ((Encoder) this.target).flush();
         return;
      case 9:
         // Any delivered intent, whatever its action, makes the handler re-read the current
         // storage state.
         if (DebugFlags.enabled) {
            Log.d("StorageVolumeHandler", "Received Media event: " + intent);
         }

         ((StorageVolumeHandler) this.target).update(StorageVolumeHandler.currentState());
         return;
      case 10:
         ((zzbcg) this.target).c();
         return;
      case 11:
         ((zzbez) this.target).d(3);
         return;
      case 12:
         // Only the noisy-audio action posts Event(4) to the target; other actions are ignored.
         if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            ((zzea) this.target).g(new Event(4));
         }

         return;
      case 13: {
         zzcg receivers = (zzcg) this.target;
         // Matching receivers are collected first and called afterwards, all while holding the
         // target's lock. Because the map is keyed by receiver, a receiver is called at most once
         // per broadcast.
         synchronized (receivers) {
            ArrayList matching = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) receivers.b.entrySet()) {
               if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                  matching.add((BroadcastReceiver) entry.getKey());
               }
            }

            int size = matching.size();
            for (int index = 0; index < size; index++) {
               ((BroadcastReceiver) matching.get(index)).onReceive(context, intent);
            }
         }

         return;
      }
      case 14: {
         // The work runs on the target's executor instead of the broadcast thread; the task holds
         // this receiver and the context.
         ReceiverTask receiverTask = new ReceiverTask(this, 26, context);
         ((zzes) this.target).a.execute(receiverTask);
         return;
      }
      case 15: {
         zzfwc screenState = (zzfwc) this.target;
         // SCREEN_OFF and SCREEN_ON each pass true or false to a, together with c, then store the
         // same value in b. Other actions change nothing.
         if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            screenState.a(true, screenState.c);
            screenState.b = true;
            return;
         }

         if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            screenState.a(false, screenState.c);
            screenState.b = false;
         }

         return;
      }
      case 16:
         this.handleUpdateBroadcast(context, intent);
         return;
      case 17:
         // As in kind 1, the sticky broadcast replayed at registration is skipped.
         if (!this.isInitialStickyBroadcast()) {
            zzqp capabilities = (zzqp) this.target;
            capabilities.b(zzqj.a(context, intent, capabilities.j, capabilities.i, capabilities.a()));
            return;
         }

         return;
      default: {
         // USER_PRESENT sets e to true and SCREEN_OFF sets it to false; any other action,
         // including a null one, leaves e as it was.
         zzs userState = (zzs) this.target;
         if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            userState.e = true;
            return;
         }

         if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            userState.e = false;
         }

         return;
      }
      }
   }
}
