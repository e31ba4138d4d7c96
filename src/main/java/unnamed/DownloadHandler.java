/*
 * Holds seven untyped fields that each constructor fills with different kinds of objects, and each
 * method casts them back. The Application constructor sets up download tracking: a list of
 * Download records, a PendingList, a single-thread executor, a main-looper Handler and the
 * DownloadManager. It also registers a receiver for download-complete and notification-click
 * broadcasts. updateDownloads then polls DownloadManager for the given ids, finishes or fails the
 * matching records and passes them to an UpdateTask and the PendingList. The Context constructor
 * instead prepares an untouchable tooltip-style sub-panel, and the seven-argument constructor
 * stores raw values for get, which builds a ComponentHolder, and call, which builds an Open
 * Measurement JavaScript session.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzelr;
import com.google.android.gms.internal.ads.zzels;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzfus;
import com.google.android.gms.internal.ads.zzfuv;
import com.google.android.gms.internal.ads.zzfuw;
import com.google.android.gms.internal.ads.zzfux;
import com.google.android.gms.internal.ads.zzfuy;
import com.google.android.gms.internal.ads.zzfuz;
import com.google.android.gms.internal.ads.zzfvh;
import com.google.android.gms.internal.ads.zzfvi;

import it.selvitia.midi.R;
import it.selvitia.midi.download.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadHandler implements Supplier2, Callback2 {


    /**
     * Builds WindowManager parameters for a translucent, wrap-content sub-panel that shows the
     * inflated tooltip layout, with its message TextView in handler. The download-related fields
     * get a Rect and two two-element int arrays here, so updateDownloads cannot run on an instance
     * built this way.
     */
    public DownloadHandler(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        layoutParams = params;
        downloads = new Rect();
        pendingHolder = new int[2];
        message = new int[2];
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        invoker = contentView;
        handler = (TextView) contentView.findViewById(R.id.message);

        params.setTitle(DownloadHandler.class.getSimpleName());
        params.packageName = context.getPackageName();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // With both flags set, the panel never takes focus or touches, so input reaches the window
        // below it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * Copies the ids in list order. An empty list gives an empty array.
     */
    public static long[] toIdArray(ArrayList<Download> downloads) {
        long[] array = new long[downloads.size()];
        for (int i = 0; i < array.length; ++i)
            array[i] = downloads.get(i).id;
        return array;
    }

    /**
     * Needs an instance from the Application constructor, because the casts below match what that
     * constructor stores. Downloads still pending, running or paused stay in the tracked list for
     * a later call. Successful and failed ones leave the tracked list, are removed from
     * DownloadManager, are processed by an UpdateTask and are added to the pending value.
     */
    public void updateDownloads(List<Long> downloadIds) {
        final ExecutorService executor = (ExecutorService) this.invoker;
        final DownloadManager downloadManager = (DownloadManager) this.message;
        final PendingList pendingList = (PendingList) this.pendingHolder;
        if (DebugFlags.enabled)
            Log.d(TAG, "Checking downloads: " + downloadIds);
        ArrayList<Download> doneDownloads = new ArrayList<>();
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();

            // Unboxing a null id throws here, and the catch below reports it.
            long[] ids = new long[downloadIds.size()];
            for (int i = 0; i < ids.length; ++i)
                ids[i] = downloadIds.get(i);
            query.setFilterById(ids);

            cursor = downloadManager.query(query);

            // Each cursor row updates at most one tracked Download: the inner loop stops at the
            // first record with the same id.
            while (cursor.moveToNext()) {
                long downloadId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                // An explicit iterator lets matched records be removed from the tracked list
                // during the scan.
                for (Iterator<Download> iter = ((ArrayList<Download>) downloads).iterator(); iter.hasNext(); ) {
                    Download download = iter.next();
                    if (download.id == downloadId) {
                        if (DebugFlags.enabled)
                            Log.d(TAG, "Checking download: " + download);

                        File file = new File(download.file);
                        // The file is expected at the target path with "-tmp" appended, for
                        // example a.mid-tmp for a.mid, and it reaches the final path only through
                        // the rename below.
                        File tmpFile = new File(download.file + "-tmp");

                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                if (DebugFlags.enabled)
                                    Log.d(TAG, "Download successful");
                                // A result of 0 means the file is in place. -1 means
                                // DownloadManager reported success but the temporary file was
                                // missing or could not be renamed.
                                if (tmpFile.exists() && tmpFile.renameTo(file))
                                    download.result = 0;
                                else
                                    download.result = -1;
                                doneDownloads.add(download);
                                iter.remove();
                                break;

                            case DownloadManager.STATUS_FAILED:
                                int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                                if (DebugFlags.enabled)
                                    Log.d(TAG, "Download failed, reason=" + reason);
                                // A failed download keeps the DownloadManager reason code as its
                                // result.
                                download.result = reason;
                                doneDownloads.add(download);
                                iter.remove();
                                break;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the query or a column lookup, is reported instead
            // of thrown. Records already taken off the tracked list are still handled in finally.
            Toaster.report(e);
        } finally {
            if (cursor != null)
                cursor.close();

            // Running this in finally ensures that records removed from the tracked list before a
            // failure are still removed from DownloadManager and delivered.
            if (!doneDownloads.isEmpty()) {
                int numRemoved = downloadManager.remove(toIdArray(doneDownloads));
                if (DebugFlags.enabled)
                    TextHelper.logDebugWithInt("Number of removed downloads: ", numRemoved, TAG);

                executor.execute(new UpdateTask(this, doneDownloads, 1));

                // When no list is pending, doneDownloads itself becomes the stored value, the same
                // list object given to the UpdateTask. Otherwise the new records are appended to
                // the pending list, which is put back.
                List<Download> result = doneDownloads;
                List<Download> list = (List<Download>) pendingList.getValue();
                if (list != null) {
                    list.addAll(result);
                    result = list;
                }
                pendingList.putValue(result);
            }
        }
    }

    @Override
    public Object get() {
        // In this role each field holds a provider. Each call resolves them all and returns a new
        // ComponentHolder with a fresh IndexedFactory and IndexedHandler.
        Context appContext = (Context) ((InstanceProvider) context).get();
        Dependency dependency = (Dependency) ((InstanceProvider) invoker).get();
        SharedComponent component = (SharedComponent) ((InstanceProvider) handler).get();
        LazyComponent lazyComponent = (LazyComponent) ((LazyProvider) layoutParams).get();
        Executor executor = (Executor) ((InstanceProvider) downloads).get();
        SharedComponent secondComponent = (SharedComponent) ((InstanceProvider) pendingHolder).get();
        IndexedFactory factory = new IndexedFactory(14);
        IndexedHandler indexedHandler = new IndexedHandler(12);
        SharedComponent thirdComponent = (SharedComponent) ((InstanceProvider) message).get();
        ComponentHolder holder = new ComponentHolder();
        holder.context = appContext;
        holder.dependency = dependency;
        holder.component = component;
        holder.lazyComponent = lazyComponent;
        holder.executor = executor;
        holder.secondComponent = secondComponent;
        holder.factory = factory;
        holder.handler = indexedHandler;
        holder.thirdComponent = thirdComponent;
        return holder;
    }

    @Override
    public Object call() {
        // In this role the fields hold the partner name, the version, the video events owner text,
        // the creative type, the WebView, a String passed to the session context, and the
        // impression type.
        String str = (String) context;
        String str2 = (String) invoker;
        String str3 = (String) handler;
        zzelr creativeType = (zzelr) layoutParams;
        WebView webView = (WebView) downloads;
        String str4 = (String) pendingHolder;
        zzels impressionType = (zzels) message;
        // An empty name or version is reported as an illegal argument, and the method returns null
        // without building anything.
        if (!TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(str2)) {
                zzfvi partner = new zzfvi(str, str2);
                // The impression owner is always parsed from the fixed text "javascript". The
                // video events owner comes from str3.
                zzfvh impressionOwner = zzelp.f("javascript");
                zzfvh videoEventsOwner = zzelp.f(str3);
                zzfuz creative = zzelp.h(creativeType.toString());
                if (impressionOwner == zzfvh.NONE) {
                    int i = zze.b;
                    zzo.f("Omid js session error; Unable to parse impression owner: javascript");
                    return null;
                } else if (creative == null) {
                    String valueOf = String.valueOf(creativeType);
                    int i2 = zze.b;
                    zzo.f("Omid js session error; Unable to parse creative type: ".concat(valueOf));
                    return null;
                } else if (creative != zzfuz.VIDEO || videoEventsOwner != zzfvh.NONE) {
                    zzfuw sessionContext = new zzfuw(partner, webView, str4, "", zzfux.JAVASCRIPT);
                    zzfuv configuration = zzfuv.a(creative, zzelp.g(impressionType.toString()), impressionOwner, videoEventsOwner, true);
                    // Sessions are created only after the activation flag is set. Otherwise the
                    // illegal state is reported and null is returned.
                    if (zzfus.a.a) {
                        // Each session gets a new random UUID string as its id.
                        zzfuy session = new zzfuy(configuration, sessionContext, UUID.randomUUID().toString());
                        return new zzelv(session, sessionContext);
                    }
                    Failures.reportIllegalState("Method called before OM SDK activation");
                    return null;
                } else {
                    String valueOf2 = String.valueOf(str3);
                    int i3 = zze.b;
                    zzo.f("Omid js session error; Video events owner unknown for video creative: ".concat(valueOf2));
                    return null;
                }
            } else {
                Failures.reportIllegalArgument("Version is null or empty");
                return null;
            }
        } else {
            Failures.reportIllegalArgument("Name is null or empty");
            return null;
        }
    }

    /**
     * Stores the values without checks. Their types must match the casts in get or call, whichever
     * is used.
     */
    public DownloadHandler(Object context, Object invoker, Object handler, Object layoutParams, Object downloads, Object pendingHolder, Object message) {
        this.context = context;
        this.invoker = invoker;
        this.handler = handler;
        this.layoutParams = layoutParams;
        this.downloads = downloads;
        this.pendingHolder = pendingHolder;
        this.message = message;
    }

    private static final String TAG = "DownloadHandler";

    public static DownloadHandler instance;
    public final Object downloads;
    public final Object pendingHolder;
    public final Object context;
    public final Object invoker;
    public final Object handler;
    public final Object message;
    public Object layoutParams;

    /**
     * The tracked list and pending holder start empty. Broadcasts are handled by a
     * MultiEventReceiver built with this instance.
     */
    public DownloadHandler(Application context) {
        downloads = new ArrayList<>();
        pendingHolder = new PendingList();
        MultiEventReceiver serviceReceiver = new MultiEventReceiver(4, this);
        this.context = context;
        Executor executor = Executors.newSingleThreadExecutor();
        invoker = executor;
        handler = new Handler(Looper.getMainLooper());
        message = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);

        // RECEIVER_EXPORTED is available from API 33. Older versions use the two-argument register
        // call.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(serviceReceiver, filter, Context.RECEIVER_EXPORTED); else context.registerReceiver(serviceReceiver, filter);

        // The executor runs one task at a time in submission order, so this DispatchTask runs
        // before any UpdateTask queued later on it.
        executor.execute(new DispatchTask(this, 25, context));
    }
}
