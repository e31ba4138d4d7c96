/*
 * Runs one action on a single untyped payload, with the kind choosing the action, and casts the
 * payload to the type that branch expects. The caller must pair each kind with a matching payload,
 * or the cast throws ClassCastException. Most branches forward to a single call. The larger ones
 * run a one-time overlay migration on a database, take a settle step for a side sheet, register a
 * media-mount receiver, detach a view, and flush a marked map to a writer. Any throwable, checked
 * or not, is rethrown unwrapped.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.V8;
import com.inmobi.media.Y5;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchRunnable implements Runnable {
   public final int kind;
   public final Object payload;

   public SwitchRunnable(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {

      try {
         int kind = this.kind;
         Object payload = this.payload;
         // Kinds 0 to 24 each pick a branch; any other value goes to default.
         switch(kind) {
            case 0: {
               MultiTypeHolder holder = (MultiTypeHolder)payload;
               // A one-element array lets the row callback write a flag that this method reads
               // after the query has visited every migration row.
               Boolean[] pending = {Boolean.FALSE};
               SqlDatabase db = (SqlDatabase)holder.target;
               db.query("SELECT migration_name FROM data_migrations").forEach(new RowCallback(1, pending));
               if (pending[0]) {
                  HashSet<String> uids = new HashSet<>();
                  // try-with-resources closes the cursor even if reading a row throws, and the set
                  // keeps each uid once.
                  try (Cursor cursor = db.query("SELECT DISTINCT uid FROM mutation_queues").open()) {
                     while(cursor.moveToNext()) {
                        uids.add(cursor.getString(0));
                     }
                  }

                  com.google.firebase.firestore.local.c documents = db.documentStore;
                  // For each user, the keys of every queued item are gathered into one set, and
                  // overlays are then built for the documents under those keys.
                  for (String uid : uids) {
                     UserId user = new UserId(uid);
                     CursorMapper queue = db.getMutationQueue(user, db.getIndexStore(user));
                     Set keys = new HashSet<>();
                     ArrayList items = (ArrayList)queue.getAll();
                     int size = items.size();
                     for (int i = 0; i < size; i++) {
                        keys.addAll(((IndexedItem)items.get(i)).getKeys());
                     }

                     Holder overlays = db.holderFor(user);
                     new OverlayBuilder(documents, queue, overlays, db.getIndexStore(user), 6).build(documents.c(keys));
                  }

                  int level = DebugFlags.level;
                  // The migration row is deleted only after every user is processed, so an
                  // exception earlier in this branch leaves the row in place.
                  db.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
               }

               return;
            }
            case 1: {
               AudioState settle = (AudioState)payload;
               // scheduled is cleared before the decision below, so a reschedule starts from a
               // clear flag.
               settle.scheduled = false;
               SideSheetBehavior behavior = (SideSheetBehavior)settle.behavior;
               DragHelper dragHelper = behavior.i;
               // Settling continues while a drag helper exists and still reports progress.
               // Otherwise targetState goes to x, but only when field h equals 2.
               if (dragHelper != null && dragHelper.continueSettling()) {
                  settle.schedule(settle.targetState);
               } else if (behavior.h == 2) {
                  behavior.x(settle.targetState);
               }

               return;
            }
            case 2: {
               StorageVolumeHandler monitor = (StorageVolumeHandler)payload;
               ProcessLifecycle.instance.registry.addObserver(new AppLifecycleObserver(1, monitor));
               IntentFilter filter = new IntentFilter();
               filter.addAction("android.intent.action.MEDIA_MOUNTED");
               filter.addAction("android.intent.action.MEDIA_UNMOUNTED");
               // These media broadcasts carry file: data, and an IntentFilter with no data scheme
               // does not match intents that have data, so without this line the receiver would
               // get nothing.
               filter.addDataScheme("file");
               BaseApplication.getInstance().registerReceiver(new MultiEventReceiver(9, monitor), filter);
               return;
            }
            case 3: {
               View view = ((ItemHolder)payload).view;
               ViewParent parent = view.getParent();
               // A view with no parent, or a parent that is not a ViewGroup, is left as it is.
               if (parent instanceof ViewGroup) {
                  ((ViewGroup)parent).removeView(view);
                  return;
               }

               return;
            }
            case 4:
               ((TextInputLayout)payload).e.requestLayout();
               return;
            case 5: {
               SyncedMap syncedMap = (SyncedMap)payload;
               AtomicReference pendingTask = (AtomicReference)syncedMap.pendingTask;
               Map snapshot = null;
               // The mark is tested and cleared under the syncedMap lock together with the copy,
               // so each flush copies only a map marked since the last flush; the write runs
               // outside the lock.
               pendingTask.set(null);
               synchronized(syncedMap) {
                  if (((AtomicMarkableReference)syncedMap.mapRef).isMarked()) {
                     snapshot = ((KeyMap)((AtomicMarkableReference)syncedMap.mapRef).getReference()).toMap();
                     AtomicMarkableReference mapRef = (AtomicMarkableReference)syncedMap.mapRef;
                     mapRef.set((KeyMap)mapRef.getReference(), false);
                  }
               }

               // Nothing is written when the map was not marked.
               if (snapshot != null) {
                  WriteTarget target = (WriteTarget)syncedMap.target;
                  MetadataWriter writer = (MetadataWriter)target.writer;
                  writer.write((String)target.name, snapshot, syncedMap.flag);
                  return;
               }

               return;
            }
            case 6:
               V8.a((Y5)payload);
               return;
            case 7: {
               RequestHolder request = (RequestHolder)payload;
               Provider2 provider = (Provider2)request.provider;
               CallbackAdapter callback = new CallbackAdapter(14, request);
               provider.submit(callback);
               return;
            }
            case 8:
               com.inmobi.media.a2.a((com.inmobi.media.a2)payload);
               return;
            case 9:
               com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b)payload);
               return;
            case 10:
               com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b)payload);
               return;
            case 11:
               ((com.applovin.impl.a)payload).b();
               return;
            case 12:
               ((SharedPreferences.Editor)payload).commit();
               return;
            case 13:
               ((com.applovin.impl.e1)payload).notifyDataSetChanged();
               return;
            case 14:
               com.applovin.impl.e6.f((com.applovin.impl.e6)payload);
               return;
            case 15:
               com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g)payload);
               return;
            case 16:
               com.applovin.impl.g5.b((com.applovin.impl.g5)payload);
               return;
            case 17:
               com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h)payload);
               return;
            case 18:
               com.applovin.impl.h6.g((com.applovin.impl.h6)payload);
               return;
            case 19:
               com.applovin.impl.i6.p((com.applovin.impl.i6)payload);
               return;
            case 20:
               com.applovin.impl.n8.c((com.applovin.impl.n8)payload);
               return;
            case 21:
               ((com.applovin.impl.o5)payload).e();
               return;
            case 22:
               ((com.applovin.impl.q3)payload).notifyDataSetChanged();
               return;
            case 23:
               com.inmobi.media.so.c((com.inmobi.media.so)payload);
               return;
            case 24:
               ((com.applovin.impl.u2)payload).notifyDataSetChanged();
               return;
            default:
               com.inmobi.media.xi.a((com.inmobi.media.xi)payload);
         }

      } catch (Throwable thrown) {
         // T is inferred as an unchecked type, so checked throwables leave run() unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as is.
      throw (T) thrown;
   }
}
