/*
 * Holds an int kind tag and one untyped payload, and adapts that payload to many unrelated
 * callback interfaces: keyboard show and hide, RecyclerView animation and layout edges, MediaCodec
 * input queuing, WebView provider proxies, swipe-dismiss checks, toolbar menus, search text,
 * remote telemetry calls and ad signal callbacks. Each instance method casts payload to the one
 * type it needs, so callers must only invoke the methods that match the object the instance was
 * built with; a mismatched payload fails the cast with a ClassCastException. The constructors set
 * both fields once, and after construction kind only steers toString. Two static methods create
 * and verify a fixed SQLite schema of seven tables plus a master table. The check stops at the
 * first table whose read schema differs from the expected one.
 */
package unnamed;

import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zau;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.SoundFontPreset;
import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The empty bodies (reset, flush, start, shutdown, onSliderValue) are no-ops for their interfaces,
 * and onMenuItemClick always reports a click as unhandled.
 */
public class KindedHolder implements WebViewFactoryBridge, ChildViewAccess, CodecBufferQueue, SliderValueListener, CorruptionCallback, ViewPredicate, EventSink, MenuBuilderCallback, QueryTextListener, RemoteCall, CustomEventBannerListener, zzhcc {

    /**
     * Set once by a constructor; toString uses it to pick a format (2 for component metadata, 4
     * for the MIDI entries array), and the byte-marker constructor uses it to pick the payload
     * collection.
     */
    public final int kind;
    /**
     * Shared target of every instance method; being final, an instance serves one payload for its
     * whole life, and its runtime type decides which methods can work.
     */
    public final Object payload;

    // The byte parameter only distinguishes this constructor from KindedHolder(int, Object)
    public KindedHolder(byte marker, int kind) {
        this.kind = kind;
        // Kind 15 gets an insertion-ordered set, which removeItem casts to LinkedHashSet; kind 19
        // gets a KindedBuffer of 10; any other kind, for example 7, gets a HashMap such as the one
        // addToCollectionPath expects.
        switch (kind) {
            case 15: {
                this.payload = new LinkedHashSet();
                return;
            }
            case 19: {
                this.payload = new KindedBuffer(10);
                return;
            }
            default: {
                this.payload = new HashMap();
            }
        }
    }

    /**
     * Builds the expected schema of each table in turn, reads the actual one from db and compares
     * them. The first mismatch returns a failed result whose message holds both forms; only when
     * all seven tables match is a success with a null message returned. The table order decides
     * only which mismatch gets reported when several differ.
     */
    public static SchemaCheckResult validateMigrationSchema(PreferenceDatabase db) {
        HashMap dependencyColumns = new HashMap(2);
        // The first TableColumn argument matches the column's place in the primary key (0 for
        // none, 1 and 2 for a two-column key), and the last boolean matches NOT NULL in
        // createAllTables.
        dependencyColumns.put("work_spec_id", new TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        dependencyColumns.put("prerequisite_id", new TableColumn(2, 1, "prerequisite_id", "TEXT", null, true));
        HashSet dependencyForeignKeys = new HashSet(2);
        // Both key columns reference WorkSpec.id with cascading update and delete, matching the
        // two FOREIGN KEY clauses created for Dependency.
        dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new TableIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
        dependencyIndices.add(new TableIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
        TableSchema dependencyExpected = new TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        TableSchema dependencyFound = TableSchema.read(db, "Dependency");
        if(!dependencyExpected.equals(dependencyFound)) {
            // The message names the table and its model class, then prints the expected and found
            // schemas one after the other.
            return new SchemaCheckResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
        }
        // WorkSpec has 25 columns; only id is in the primary key, and input_merger_class_name,
        // required_network_type and content_uri_triggers are the only nullable ones, just as in
        // the CREATE TABLE statement.
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new TableColumn(1, 1, "id", "TEXT", null, true));
        workSpecColumns.put("state", new TableColumn(0, 1, "state", "INTEGER", null, true));
        workSpecColumns.put("worker_class_name", new TableColumn(0, 1, "worker_class_name", "TEXT", null, true));
        workSpecColumns.put("input_merger_class_name", new TableColumn(0, 1, "input_merger_class_name", "TEXT", null, false));
        workSpecColumns.put("input", new TableColumn(0, 1, "input", "BLOB", null, true));
        workSpecColumns.put("output", new TableColumn(0, 1, "output", "BLOB", null, true));
        workSpecColumns.put("initial_delay", new TableColumn(0, 1, "initial_delay", "INTEGER", null, true));
        workSpecColumns.put("interval_duration", new TableColumn(0, 1, "interval_duration", "INTEGER", null, true));
        workSpecColumns.put("flex_duration", new TableColumn(0, 1, "flex_duration", "INTEGER", null, true));
        workSpecColumns.put("run_attempt_count", new TableColumn(0, 1, "run_attempt_count", "INTEGER", null, true));
        workSpecColumns.put("backoff_policy", new TableColumn(0, 1, "backoff_policy", "INTEGER", null, true));
        workSpecColumns.put("backoff_delay_duration", new TableColumn(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        workSpecColumns.put("period_start_time", new TableColumn(0, 1, "period_start_time", "INTEGER", null, true));
        workSpecColumns.put("minimum_retention_duration", new TableColumn(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        workSpecColumns.put("schedule_requested_at", new TableColumn(0, 1, "schedule_requested_at", "INTEGER", null, true));
        workSpecColumns.put("run_in_foreground", new TableColumn(0, 1, "run_in_foreground", "INTEGER", null, true));
        workSpecColumns.put("out_of_quota_policy", new TableColumn(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        workSpecColumns.put("required_network_type", new TableColumn(0, 1, "required_network_type", "INTEGER", null, false));
        workSpecColumns.put("requires_charging", new TableColumn(0, 1, "requires_charging", "INTEGER", null, true));
        workSpecColumns.put("requires_device_idle", new TableColumn(0, 1, "requires_device_idle", "INTEGER", null, true));
        workSpecColumns.put("requires_battery_not_low", new TableColumn(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        workSpecColumns.put("requires_storage_not_low", new TableColumn(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        workSpecColumns.put("trigger_content_update_delay", new TableColumn(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        workSpecColumns.put("trigger_max_content_delay", new TableColumn(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        workSpecColumns.put("content_uri_triggers", new TableColumn(0, 1, "content_uri_triggers", "BLOB", null, false));
        // WorkSpec is the table the others point to and has no foreign keys of its own, so this
        // set stays empty.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new TableIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new TableIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
        TableSchema workSpecExpected = new TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableSchema workSpecFound = TableSchema.read(db, "WorkSpec");
        if(!workSpecExpected.equals(workSpecFound)) {
            return new SchemaCheckResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
        }
        HashMap workTagColumns = new HashMap(2);
        // Composite primary key: tag first, work_spec_id second, matching PRIMARY KEY(tag,
        // work_spec_id).
        workTagColumns.put("tag", new TableColumn(1, 1, "tag", "TEXT", null, true));
        workTagColumns.put("work_spec_id", new TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new TableIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
        TableSchema workTagExpected = new TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        TableSchema workTagFound = TableSchema.read(db, "WorkTag");
        if(!workTagExpected.equals(workTagFound)) {
            return new SchemaCheckResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false);
        }
        HashMap systemIdInfoColumns = new HashMap(2);
        // Keyed by work_spec_id alone, so each work spec has at most one row here; no index is
        // expected, matching createAllTables, which creates none for this table.
        systemIdInfoColumns.put("work_spec_id", new TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        systemIdInfoColumns.put("system_id", new TableColumn(0, 1, "system_id", "INTEGER", null, true));
        HashSet systemIdInfoForeignKeys = new HashSet(1);
        systemIdInfoForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet systemIdInfoIndices = new HashSet(0);
        TableSchema systemIdInfoExpected = new TableSchema("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
        TableSchema systemIdInfoFound = TableSchema.read(db, "SystemIdInfo");
        if(!systemIdInfoExpected.equals(systemIdInfoFound)) {
            return new SchemaCheckResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound, false);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new TableColumn(1, 1, "name", "TEXT", null, true));
        workNameColumns.put("work_spec_id", new TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new TableIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
        TableSchema workNameExpected = new TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        TableSchema workNameFound = TableSchema.read(db, "WorkName");
        if(!workNameExpected.equals(workNameFound)) {
            return new SchemaCheckResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        workProgressColumns.put("progress", new TableColumn(0, 1, "progress", "BLOB", null, true));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workProgressIndices = new HashSet(0);
        TableSchema workProgressExpected = new TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        TableSchema workProgressFound = TableSchema.read(db, "WorkProgress");
        if(!workProgressExpected.equals(workProgressFound)) {
            return new SchemaCheckResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound, false);
        }
        HashMap preferenceColumns = new HashMap(2);
        // Stand-alone key/value table: no foreign keys or indices, and long_value may be null.
        preferenceColumns.put("key", new TableColumn(1, 1, "key", "TEXT", null, true));
        preferenceColumns.put("long_value", new TableColumn(0, 1, "long_value", "INTEGER", null, false));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        TableSchema preferenceExpected = new TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        TableSchema preferenceFound = TableSchema.read(db, "Preference");
        if(!preferenceExpected.equals(preferenceFound)) {
            return new SchemaCheckResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        // Reached only when all seven tables compared equal.
        return new SchemaCheckResult(null, true);
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has these
     * tables leaves them as they are. Dependency is created before WorkSpec, which SQLite accepts
     * because foreign key targets are resolved when rows are written, not when tables are created.
     */
    public static void createAllTables(PreferenceDatabase db) {
        SQLiteDatabase database = db.database;
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The master table keeps a single row with id 42; INSERT OR REPLACE overwrites that row on
        // each call instead of adding another.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    public void hideKeyboard() {
        // Payload is the view whose window token is handed to the input method manager; a null
        // payload turns the call into a no-op.
        View view = (View)this.payload;
        if(view != null) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Logs the error, then forwards it to the renderer's event dispatcher as an AudioEventTask
     * tagged 6 on the dispatcher's handler. When the dispatcher has no handler, the error is only
     * logged.
     */
    public void reportAudioSinkError(Exception exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioCodecRenderer)this.payload).eventDispatcher;
        Handler handler = dispatcher.handler;
        if(handler != null) {
            handler.post(new AudioEventTask(dispatcher, exception, 6));
        }
    }

    public CrashSettings parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version makes getInt throw JSONException before any
        // transform is chosen.
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 gets KindedTransform(5); any other value, e.g. 2 or 4, logs an error and
        // falls back to KindedHandler(10), which the log message describes as default settings
        // values.
        if(version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new KindedHandler(10);
        }
        else {
            transform = new KindedTransform(5);
        }
        // The payload, cast to TimeProvider, is handed to the chosen transform along with the
        // whole JSON object.
        return transform.buildSettings((TimeProvider)this.payload, json);
    }

    /**
     * Runs a change as either a fade-in or a move, reaching DefaultItemAnimator and RecyclerView
     * internals by name through LibraryAccess.
     */
    public void animateChange(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        boolean runAnimations;
        RecyclerView recyclerView = (RecyclerView)this.payload;
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator)recyclerView.getItemAnimator();
        // With no pre-layout info, or an unchanged position (e.g. left 10 and top 20 before and
        // after), the holder is reset, made transparent and queued as a pending addition, which
        // DefaultItemAnimator animates back to full alpha. Otherwise animateMove handles the
        // offset and reports whether a run is needed.
        if(preInfo == null || preInfo.left == postInfo.left && preInfo.top == postInfo.top) {
            LibraryAccess.call(animator, "resetAnimation", new Class<?>[]{RecyclerView.ViewHolder.class}, holder);
            holder.itemView.setAlpha(0.0f);
            ((ArrayList<RecyclerView.ViewHolder>)LibraryAccess.get(animator, "mPendingAdditions")).add(holder);
            runAnimations = true;
        }
        else {
            runAnimations = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        // The RecyclerView's animation runner is posted only when something was queued, so pending
        // animations actually start.
        if(runAnimations) {
            LibraryAccess.call(recyclerView, "postAnimationRunner", new Class<?>[0]);
        }
    }

    /**
     * Treats the holder as disappearing: it is taken out of the recycler's scrap and registered as
     * an animating view, so RecyclerView keeps it attached while it animates.
     */
    public void animateMove(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        View itemView = holder.itemView;
        RecyclerView recyclerView = (RecyclerView)this.payload;
        LibraryAccess.call(LibraryAccess.get(recyclerView, "mRecycler"), "unscrapView", new Class<?>[]{RecyclerView.ViewHolder.class}, holder);
        LibraryAccess.call(recyclerView, "addAnimatingView", new Class<?>[]{RecyclerView.ViewHolder.class}, holder);
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator)recyclerView.getItemAnimator();
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        // A null postInfo means no post-layout position, so the view's current left and top become
        // the target.
        int toX = postInfo == null ? itemView.getLeft() : postInfo.left;
        int toY = postInfo == null ? itemView.getTop() : postInfo.top;
        // Stays true on the removal path, so a queued removal always posts the runner.
        boolean runAnimations = true;
        // A holder that is not removed and has moved, e.g. from (0,100) to (0,40), is laid out at
        // the target with its width and height kept, then animated from the old spot. A removed or
        // unmoved holder is reset and queued as a pending removal instead.
        if(!(Boolean)LibraryAccess.call(holder, "isRemoved", new Class<?>[0]) && (fromX != toX || fromY != toY)) {
            itemView.layout(toX, toY, itemView.getWidth() + toX, itemView.getHeight() + toY);
            runAnimations = animator.animateMove(holder, fromX, fromY, toX, toY);
        }
        else {
            LibraryAccess.call(animator, "resetAnimation", new Class<?>[]{RecyclerView.ViewHolder.class}, holder);
            ((ArrayList<RecyclerView.ViewHolder>)LibraryAccess.get(animator, "mPendingRemovals")).add(holder);
        }
        if(runAnimations) {
            LibraryAccess.call(recyclerView, "postAnimationRunner", new Class<?>[0]);
        }
    }

    // Focuses the view (or the current focus / content root) and posts a task once it has window focus
    public void showKeyboard() {
        View view = (View)this.payload;
        if(view != null) {
            View focused;
            // A view that is neither a text editor nor in edit mode defers to whatever already has
            // focus in its window; an editor, or any view in edit mode, requests focus and becomes
            // the target itself.
            if(!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            }
            else {
                view.requestFocus();
                focused = view;
            }
            // Falls back to the content root, so there is still a target when nothing in the
            // window has focus.
            if(focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is posted while the target lacks window focus, for example while another
            // window is in front; otherwise FocusedViewTask with kind 0 runs later on the target's
            // message queue.
            if(focused != null && focused.hasWindowFocus()) {
                focused.post(new FocusedViewTask(0, focused));
            }
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Payload must be a MediaCodec; the bundle's entries are applied as runtime codec parameters.
     */
    @Override
    public void restore(Bundle bundle) {
        ((MediaCodec)this.payload).setParameters(bundle);
    }

    @Override
    public void onSliderValue(int value) {
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Wraps the provider's result in a proxy that implements WebViewProviderBoundaryInterface;
        // getStatics proxies in the same way, while getSupportedFeatures returns the provider's
        // array directly.
        return (WebViewProviderBoundaryInterface)FocusNavigationHelper.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.payload).createWebView(webView));
    }

    /**
     * Queues an encrypted input buffer; the offset is always 0 and the crypto parameters come from
     * the holder's cryptoInfo.
     */
    @Override
    public void send(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags) {
        ((MediaCodec)this.payload).queueSecureInputBuffer(index, 0, cryptoInfoHolder.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Returns whatever the payload's invoke produces for this exception, so the payload must
        // be an Invocable2.
        return ((Invocable2)this.payload).invoke(corruptionException);
    }

    @Override
    public void f(Object result) {
        zzbc signal = (zzbc) result;
        int unused = zze.b;
        zzo.a("Initialized webview successfully for SDKCore.");
        // Payload is a zzap. Only when flag gb reads true is the sgs event recorded with the
        // banner query labels and the current D count, after which C is set; k checks C, so a
        // later failure skips its x5 call.
        AdsFlag flag = zzbix.gb;
        if (((Boolean) zzba.e.c.a(flag)).booleanValue()) {
            zzap generator = (zzap) this.payload;
            zzv.d(generator.l, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.D.get()))});
            generator.C.set(true);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean accepts(View view) {
        // Returns true only for views the SwipeDismissBehavior can dismiss, and dismisses those at
        // once: the view is shifted a full width out, made transparent, and the behavior's
        // listener is told.
        boolean dismissable = ((SwipeDismissBehavior)this.payload).canSwipeDismissView(view);
        if(dismissable) {
            // Layout direction 1 is right-to-left.
            boolean rtl = view.getLayoutDirection() == 1;
            int swipeDirection = (Integer)LibraryAccess.get((SwipeDismissBehavior)this.payload, "swipeDirection");
            // Direction 0 in right-to-left or 1 in left-to-right moves the view left by its width,
            // e.g. -300 for a 300 px view; every other case moves it right by +300.
            int offset = swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl ? -view.getWidth() : view.getWidth();
            WeakHashMap viewMap = (WeakHashMap)LibraryAccess.getStatic(ViewCompat.class, "sViewPropertyAnimatorMap");
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener dismissHandler = (SwipeDismissBehavior.OnDismissListener)LibraryAccess.get((SwipeDismissBehavior)this.payload, "listener");
            if(dismissHandler != null) {
                dismissHandler.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)FocusNavigationHelper.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.payload).getStatics());
    }

    @Override
    public void sendShort(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec)this.payload).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem) {
        // Always false, so the click is left to other handlers.
        return false;
    }

    @Override
    public int getPosition(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Decorated left minus the left margin, e.g. 48 - 8 = 40, the start of the child's margin
        // box.
        return ((RecyclerView.LayoutManager)this.payload).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public void k(Throwable throwable) {
        // Failure counterpart of f, with the same payload; it records the sgf event with the
        // throwable's message as sgf_reason plus the same labels f uses.
        zzt.C.h.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        zzap generator = (zzap)this.payload;
        zzv.d(generator.l, "sgf", new Pair[]{new Pair("sgf_reason", throwable.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.D.get()))});
        int unused = zze.b;
        zzo.d("Failed to initialize webview for loading SDKCore. ", throwable);
        AdsFlag flag = zzbix.gb;
        zzba config = zzba.e;
        // Acts only when flag gb reads true and f has not set C. D is read and then incremented,
        // and x5 is called only while the read value is below the hb limit; with a limit of 3,
        // failures that read 0, 1 and 2 call x5 and the one that reads 3 does not.
        if(((Boolean)config.c.a(flag)).booleanValue() && !generator.C.get()) {
            int attempt = generator.D.getAndIncrement();
            AdsFlag maxRetriesFlag = zzbix.hb;
            if(attempt < ((Integer)config.c.a(maxRetriesFlag)).intValue()) {
                generator.x5();
            }
        }
    }

    @Override
    public void onQueryTextChange(String s) {
        // Typing only logs, and only when DebugFlags.enabled; the query reaches the view model on
        // submit.
        if(DebugFlags.enabled) {
            Log.d("PlaylistFileListFragm", "onQueryTextChange: " + s);
        }
    }

    @Override
    public int getCount() {
        // Returns the layout manager's left padding, the start boundary that pairs with
        // getLastPosition.
        return ((RecyclerView.LayoutManager)this.payload).getPaddingLeft();
    }

    @Override
    public void onQueryTextSubmit(String s) {
        // Payload is a FragmentHolder whose fragment must be a PlaylistFileListFragment.
        PlaylistFileListFragment playlistFileListFragment = (PlaylistFileListFragment)((FragmentHolder)this.payload).fragment;
        if(DebugFlags.enabled) {
            Log.d("PlaylistFileListFragm", "onQueryTextSubmit: " + s);
        }
        // commitChanges runs before setQuery, so the fragment's pending changes are handled before
        // the query changes.
        playlistFileListFragment.commitChanges();
        playlistFileListFragment.viewModel.setQuery(s);
    }

    @Override
    public void onSliderValueChanged(int value, SliderControl$ChangeSource changeSource) {
        ((LyricsMenuFragment)this.payload).settings.lyricsTextSize.setValue(value);
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)this.payload).getSupportedFeatures();
    }

    @Override
    public int getLastPosition() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager)this.payload;
        // Width minus the right padding, e.g. 1080 - 16 = 1064, the end boundary of the content
        // area.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public void onMenuUpdate(MenuBuilder menu) {
        // Payload is a Toolbar; its non-public fields are read by name through LibraryAccess.
        Toolbar toolbar = (Toolbar)this.payload;
        // ActionMenuPresenter is package-private: held as Object, reached through LibraryAccess.
        Object presenter = LibraryAccess.get(LibraryAccess.get(toolbar, "mMenuView"), "mPresenter");
        if(presenter == null || !(Boolean)LibraryAccess.call(presenter, "isOverflowMenuShowing", new Class<?>[0])) {
            // The CopyOnWriteArrayList can be changed by a listener during this loop without a
            // ConcurrentModificationException.
            // Toolbar of appcompat 1.3.1 has no mMenuHostHelper (menu providers came with 1.6), so
            // there are no providers to ask here:
            // for(MenuProvider listener : (CopyOnWriteArrayList<MenuProvider>)toolbar.mMenuHostHelper.mMenuProviders) {
            //     listener.onPrepareMenu(menu);
            // }
        }
        // Runs whether or not the overflow menu is showing; the menu mode change goes to the
        // toolbar's own menu builder callback, if one was set.
        MenuBuilder.Callback callback = (MenuBuilder.Callback)LibraryAccess.get(toolbar, "mMenuBuilderCallback");
        if(callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Sends the payload TelemetryData in a binder transaction with code 1 and flag 1,
     * IBinder.FLAG_ONEWAY, so no reply is awaited; the task is then completed with null.
     */
    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource source) {
        try {
            zaa service = (zak)((zau)client).B();
            TelemetryData telemetryData = (TelemetryData)this.payload;
            Parcel parcel = service.g();
            zac.b(parcel, telemetryData);
            try {
                service.a.transact(1, parcel, null, 1);
            }
            finally {
                // Recycled in finally, so the parcel is returned even when transact throws.
                parcel.recycle();
            }
            source.setResult(null);
        }
        catch(Throwable thrown) {
            // Any failure, including the RemoteException that transact can throw, is rethrown
            // unchanged, and source is then left uncompleted.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public View getChildAt(int index) {
        // The index follows the layout manager's attached child order.
        return ((RecyclerView.LayoutManager)this.payload).getChildAt(index);
    }

    @Override
    public String toString() {
        // Kind 2 expects a ComponentName payload and kind 4 a MidiFileEntry array, as the int
        // constructor builds; other kinds use Object.toString.
        switch(this.kind) {
            case 2: {
                return "ProviderMetadata{ componentName=" + ((ComponentName)this.payload).flattenToShortString() + " }";
            }
            case 4: {
                StringBuilder builder = new StringBuilder("MidiFileEntriesArray{def=null, entries=");
                // Arrays.toString prints null for unfilled slots, e.g. a fresh size-2 array gives
                // entries=[null, null].
                builder.append(Arrays.toString(((MidiFileEntry[])this.payload)));
                builder.append("}");
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    // Bank 128 presets map to a fixed percussion patch; bank 0 presets with a non-zero bank also get a plain bank 0 variant
    public void applyPatchOverride(Map.Entry entry, FontCollector fontCollector) {
        // The entry key must be a SoundFontPreset, and payload is the MidiMode that picks the
        // preset's patch.
        SoundFontPreset preset = (SoundFontPreset)entry.getKey();
        MidiPatch patch = preset.getPatch((MidiMode)this.payload);
        // Bank 0x80 (128) maps to a patch whose program is preset.preset, with bank MSB -128 (0x80
        // as a signed byte) and LSB 0, instead of the mode's own patch.
        fontCollector.accept(entry, preset.bank == 0x80 ? new MidiPatch((byte)preset.preset, (byte)-128, (byte)0) : patch);
        // For a bank-0 preset whose mode patch has, say, MSB 1, the collector receives both that
        // patch and a copy with the same program and both bank bytes 0.
        if(preset.bank == 0 && (patch.bankMsb != 0 || patch.bankLsb != 0)) {
            fontCollector.accept(entry, new MidiPatch(patch.program, (byte)0, (byte)0));
        }
    }

    @Override
    public int getViewIndex(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Decorated right plus the right margin, e.g. 200 + 8 = 208, the end of the child's margin
        // box; pairs with getPosition for the start.
        return ((RecyclerView.LayoutManager)this.payload).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    public boolean addToCollectionPath(DocumentKey path) {
        // Payload maps a collection id to the set of parent paths seen for it.
        HashMap parentsById = (HashMap)this.payload;
        // A collection path has an odd number of segments, e.g. rooms/r1/messages has 3: the id is
        // messages and the parent is rooms/r1.
        Checks.check(path.segments.size() % 2 == 1, "Expected a collection path.");
        String collectionId = path.lastSegment();
        DocumentKey parentPath = (DocumentKey)path.popLast();
        HashSet parents = (HashSet)parentsById.get(collectionId);
        if(parents == null) {
            parents = new HashSet();
            parentsById.put(collectionId, parents);
        }
        // True only the first time this parent is recorded for the id; repeating the same path
        // returns false.
        return parents.add(parentPath);
    }

    public CornerSize wrapWithOffset(CornerSize source) {
        // Relative sizes pass through unchanged; any other size is wrapped in an
        // AdjustedCornerSize with the negated inset, e.g. an inset of 4 gives an adjustment of -4.
        return source instanceof RelativeCornerSize ? source : new AdjustedCornerSize(-((InsetProvider)this.payload).getInset(), source);
    }

    /**
     * Synchronized on this instance; the payload must be the LinkedHashSet that the byte
     * constructor creates for kind 15.
     */
    public synchronized void removeItem(RegisteredItem item) {
        ((LinkedHashSet)this.payload).remove(item);
    }

    public KindedHolder(MultiTypeHolder holder) {
        // Kind 10: the holder's delegate is cast to zzca, so a delegate of another type fails
        // here, at construction.
        this.kind = 10;
        this.payload = (zzca)holder.delegate;
    }

    public KindedHolder(int size) {
        // Kind 4 with a fresh array of size null slots, the form toString prints; a negative size
        // throws NegativeArraySizeException.
        this.kind = 4;
        this.payload = new MidiFileEntry[size];
    }

    /**
     * No check ties payload to kind, so callers must pair them to match the methods they will
     * call.
     */
    public KindedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 9 keeps only the UUID; the int and byte array arguments are ignored.
     */
    public KindedHolder(UUID uuid, int unused, byte[] unusedData) {
        this.kind = 9;
        this.payload = uuid;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T)thrown;
    }
}
