/*
 * A single class with three untyped slots (primary, secondary, tertiary) and a fixed kind number
 * serves many unrelated roles. Each constructor fills the slots with the objects one role needs,
 * and that role's methods cast the slots back to those types, so calling a method meant for
 * another role fails with a ClassCastException. The roles include a MediaCodec adapter, a caption
 * and sample source for media tracks, SQLite document-overlay queries, Room SystemIdInfo access, a
 * work request builder, styled-attribute helpers, reflective SSLSocket calls and listener
 * bookkeeping. The kind field is read only by get(), which picks which component to build.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaaz;
import com.google.android.gms.internal.ads.zzagd;
import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzaro;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwk;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzgwq;
import com.google.android.gms.internal.ads.zzgwt;
import com.google.android.gms.internal.ads.zzgyn;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;
import com.google.firebase.encoders.EncodingException;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.IntConsumer;

import javax.net.ssl.SSLSocket;

/**
 * Every interface method here trusts the slots to hold what the matching constructor stored;
 * nothing checks kind before casting.
 */
public class TaggedHolder implements OutputSink, FrameListener, SampleSource, ResourceSource, TrackProvider, CodecAdapter, FrameRenderedCallback, RendererCallback, zzaaq, MediationAdLoadCallback, Preference.SummaryProvider {
    public static TaggedHolder instance;
    /**
     * Set once by each constructor; get() switches on it (11 and 13 have their own branches, every
     * other value takes the default branch).
     */
    public final int kind;

    /**
     * The type held by each slot depends entirely on which constructor or factory created the
     * instance.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    public TaggedHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Stores its arguments rotated: the first argument goes to tertiary, the second to primary and
     * the third to secondary; the boolean is never read. For example (a, b, c) gives primary=b,
     * secondary=c, tertiary=a.
     */
    public TaggedHolder(Object primary, Object secondary, Object tertiary, boolean reordered, int kind) {
        this.kind = kind;
        this.tertiary = primary;
        this.primary = secondary;
        this.secondary = tertiary;
    }

    /**
     * Leaves tertiary null. obtain() uses this form with the Context first and the TypedArray
     * last, so getFont() can later create its TypedValue in tertiary on first use.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builder state for one work request: a random UUID in primary, a spec keyed by that UUID's
     * string and the worker class name in secondary, and a tag set seeded with the class name in
     * tertiary. build() snapshots these slots and then swaps in a fresh id and spec.
     */
    public TaggedHolder(Class workerClass) {
        this.kind = 3;
        HashSet tags = new HashSet<>();
        this.tertiary = tags;
        this.primary = UUID.randomUUID();
        this.secondary = new WorkSpecEntry(((UUID) this.primary).toString(), workerClass.getName());
        tags.add(workerClass.getName());
        ((WorkSpecEntry) this.secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * One output slot per caption format; the array starts full of nulls and createTracks() fills
     * index i for format i. The reader in tertiary receives the matching SEI payloads from
     * handleSeiMessage().
     */
    public TaggedHolder(List closedCaptionFormats) {
        this.kind = 28;
        this.primary = closedCaptionFormats;
        this.secondary = new zzahm[closedCaptionFormats.size()];
        zzhb reader = new zzhb(new SeiCallback(8, this));
        this.tertiary = reader;
        reader.a(3);
    }

    /**
     * Room-backed access to SystemIdInfo: secondary is the inserter used by insertSystemId() and
     * tertiary the shared delete statement used by removeSystemId().
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.kind = 18;
        this.primary = database;
        this.secondary = new EntityInserter(database, 2);
        this.tertiary = new DeleteSystemIdStatement(database, 0);
    }

    /**
     * Tertiary starts null and later holds the most recently posted DispatchRunnable, so
     * dispatchEvent() can flush it before posting the next one.
     */
    public TaggedHolder(LifecycleOwner host) {
        this.kind = 12;
        this.primary = new androidx.lifecycle.LifecycleRegistry(host);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * execute() forwards to the SerialExecutor in primary. The main-looper handler and
     * MainThreadExecutor give the instance a main-thread path as well.
     */
    public TaggedHolder(ExecutorService service) {
        this.kind = 23;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new MainThreadExecutor(1, this);
        this.primary = new SerialExecutor(service);
    }

    /**
     * The Rect is allocated once here and reused by every getItemHeight() call, which overwrites
     * it.
     */
    public TaggedHolder(RecyclerView recyclerView, RecyclerDelegate delegate) {
        this.kind = 7;
        this.tertiary = new Rect();
        this.primary = recyclerView;
        this.secondary = delegate;
    }

    public TaggedHolder(SQLitePersistence persistence, MessageEvent serializer, User user) {
        this.kind = 9;
        this.primary = persistence;
        this.secondary = serializer;
        String uid = user.uid;
        // A null uid is stored as the empty string, so the "uid = ?" bindings in the overlay
        // queries always receive a string value.
        this.tertiary = uid == null ? "" : uid;
    }

    /**
     * The format built here is what init() hands to the track output; consume() may later replace
     * it with a copy that carries a new subsample offset.
     */
    public TaggedHolder(String mimeType) {
        this.kind = 5;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
        this.primary = new androidx.media3.common.b(builder);
    }

    public TaggedHolder(TrackProvider provider, FormatSupport formatSupport) {
        this.kind = 16;
        this.primary = provider;
        this.secondary = formatSupport;
        // Caches one SeekAwareOutput per track id so repeated track() calls for type 3 return the
        // same wrapper.
        this.tertiary = new SparseArray<>();
    }

    public TaggedHolder(Listener listener, View view) {
        this.kind = 0;
        int sdk = Build.VERSION.SDK_INT;
        // API 34 and up gets ModernBackCallback, API 33 gets LegacyBackCallback, and older
        // releases get null, which makes updateBackCallback() a no-op.
        this.primary = sdk >= 34 ? new ModernBackCallback() : sdk >= 33 ? new LegacyBackCallback() : null;
        this.secondary = listener;
        this.tertiary = view;
    }

    /**
     * The list keeps listener order and the map links each listener to its lifecycle entry;
     * removeMenuListener() updates both and then runs onChanged.
     */
    public TaggedHolder(Runnable onChanged) {
        this.kind = 1;
        this.secondary = new CopyOnWriteArrayList<>();
        this.tertiary = new HashMap<>();
        this.primary = onChanged;
    }

    public TaggedHolder(Context context, LocationManager locationManager) {
        this.kind = 22;
        this.tertiary = new LocationTracker();
        this.primary = context;
        this.secondary = locationManager;
    }

    public TaggedHolder(MediaCodec codec) {
        this.kind = 17;
        this.primary = codec;
        // Before API 21 the codec hands out whole buffer arrays, so they are cached here and
        // indexed by getInputBuffer() and getOutputBuffer(). Newer releases leave both slots null
        // and ask the codec per index.
        if (Util2.SDK_INT < 21) {
            this.secondary = codec.getInputBuffers();
            this.tertiary = codec.getOutputBuffers();
        }
    }

    public TaggedHolder() {
        this.kind = 24;
        // Both slots point at the same immutable empty list.
        this.secondary = this.primary = Collections.EMPTY_LIST;
    }

    public TaggedHolder(MessageEvent tracker) {
        this.kind = 14;
        this.primary = tracker;
        this.secondary = new ReentrantLock();
        // The lock guards the WeakHashMap of the last layout seen per activity. WeakHashMap drops
        // an entry once its activity is no longer strongly reachable elsewhere.
        this.tertiary = new WeakHashMap<>();
    }

    public static TaggedHolder obtain(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        // Routes through the (Object, int, Object) constructor, so primary is the Context and
        // secondary the TypedArray. recycleAttributes() releases that array when the caller is
        // done.
        return new TaggedHolder(context, 19, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    // -- SampleSource
    @Override
    public void init(TimestampSource timestamps, TrackProvider provider, BassEffect effect) {
        // Must run before consume(), which checks that secondary is set. The effect's id is
        // generated before requireIdGenerated() checks it, and effect.priority serves as the track
        // id for a type-5 track, whose format is sent once here.
        this.secondary = timestamps;
        effect.generateNewId();
        effect.requireIdGenerated();
        TrackOutput trackOutput = provider.track(effect.priority, 5);
        this.tertiary = trackOutput;
        trackOutput.format((androidx.media3.common.b) this.primary);
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Fails if consume() is called before init() has stored the timestamp source.
        Checks.checkNotNull((TimestampSource) this.secondary);
        int sdkInt = Util2.SDK_INT;
        TimestampSource timestampSource = (TimestampSource) this.secondary;
        long timeUs;
        // Both fields are read under the source's own lock so they form one consistent pair. For
        // example, last=1000 and offset=500 give timeUs=1500. If the last timestamp is still
        // Long.MIN_VALUE + 1, the first-sample timestamp is used instead.
        synchronized (timestampSource) {
            long lastTimestampUs = timestampSource.lastTimestampUs;
            timeUs = lastTimestampUs != -9223372036854775807L ? lastTimestampUs + timestampSource.offsetUs : timestampSource.getFirstSampleTimestampUs();
        }
        long offsetUs = ((TimestampSource) this.secondary).getTimestampOffsetUs();
        // Long.MIN_VALUE + 1 acts as the unset marker. When either value is unset, nothing is
        // written and the bytes in data stay unread.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            androidx.media3.common.b format = (androidx.media3.common.b) this.primary;
            // When the offset differs from the stored format's r value, a rebuilt format with
            // subsampleOffsetUs set replaces primary and is sent before the sample data, so the
            // output sees the new format first.
            if (offsetUs != format.r) {
                FormatBuilder builder = format.a();
                builder.subsampleOffsetUs = offsetUs;
                androidx.media3.common.b updatedFormat = new androidx.media3.common.b(builder);
                this.primary = updatedFormat;
                ((TrackOutput) this.tertiary).format(updatedFormat);
            }
            // All remaining bytes become a single sample, and its metadata repeats that same size.
            int size = data.bytesLeft();
            ((TrackOutput) this.tertiary).sampleData(size, data);
            ((TrackOutput) this.tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    // -- TrackProvider
    @Override
    public TrackOutput track(int trackId, int type) {
        SparseArray sparseArray = (SparseArray) this.tertiary;
        TrackProvider trackProvider = (TrackProvider) this.primary;
        // Only type 3 tracks are wrapped; every other type goes straight to the underlying
        // provider without caching.
        if (type != 3) {
            return trackProvider.track(trackId, type);
        }
        SeekAwareOutput seekAwareOutput = (SeekAwareOutput) sparseArray.get(trackId);
        if (seekAwareOutput != null) {
            return seekAwareOutput;
        }
        // On the first request for an id, the real track is created once and wrapped together with
        // the format-support object; later calls reuse the cached wrapper.
        SeekAwareOutput seekAwareOutput2 = new SeekAwareOutput(trackProvider.track(trackId, type), (FormatSupport) this.secondary);
        sparseArray.put(trackId, seekAwareOutput2);
        return seekAwareOutput2;
    }

    @Override
    public void endTracks() {
        ((TrackProvider) this.primary).endTracks();
    }

    @Override
    public void seekMap(SeekMap seekIndex) {
        ((TrackProvider) this.primary).seekMap(seekIndex);
    }

    // -- FrameListener
    @Override
    public boolean onFrame(FrameInfo frameInfo) {
        // Always declines the frame.
        return false;
    }

    /**
     * Deactivates the state, passes 0 to the consumer and then runs the runnable, in that order.
     */
    @Override
    public void onComplete(CompletionSignal signal) {
        ((Holder2) this.tertiary).state.setActive(false);
        ((IntConsumer) this.primary).accept(0);
        ((Runnable) this.secondary).run();
    }

    public void onWindowLayoutChanged(Activity activity, LayoutInfo layoutState) {
        WeakHashMap map = (WeakHashMap) this.tertiary;
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            // An unchanged layout for the same activity returns early, so listeners hear only real
            // changes. Only the map check and update hold the lock; the listener loop below runs
            // after it is released.
            if (layoutState.equals((LayoutInfo) map.get(activity))) {
                return;
            }
            map.put(activity, layoutState);
        } finally {
            reentrantLock.unlock();
        }
        // Only entries registered for this activity are updated, and info is written before
        // the callback runs.
        for (ListenerEntry listenerEntry : (CopyOnWriteArrayList<ListenerEntry>) ((WindowLayoutTracker) ((MessageEvent) this.primary).payload).listeners) {
            // Entries for other activities are skipped.
            if (ObjectUtils.areEqual(listenerEntry.activity, activity)) {
                listenerEntry.info = layoutState;
                listenerEntry.consumer.accept(layoutState);
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to T, which the call site infers as RuntimeException, lets a checked
        // exception propagate without a throws clause. The return type lets callers write "throw
        // rethrow(e)" to satisfy flow analysis.
        throw (T) throwable;
    }

    // -- CodecAdapter
    @Override
    public int dequeueInputBufferIndex() {
        // A zero timeout makes this non-blocking; MediaCodec returns -1 when no input buffer is
        // free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        // MediaCodec reports -3 (INFO_OUTPUT_BUFFERS_CHANGED) when its output buffers change. The
        // loop absorbs it, re-caching the output array before API 21, so callers only ever see a
        // buffer index or another status code.
        while (true) {
            int iDequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            if (iDequeueOutputBuffer != -3) {
                return iDequeueOutputBuffer;
            }
            if (Util2.SDK_INT < 21) {
                this.tertiary = mediaCodec.getOutputBuffers();
            }
        }
    }

    /**
     * The buffer offset is always 0, so data must start at the beginning of the input buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long timeUs, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoHolder infoHolder, long timeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, infoHolder.cryptoInfo, timeUs, flags);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, render);
    }

    /**
     * The long overload of releaseOutputBuffer renders the buffer with the given timestamp in
     * nanoseconds instead of a plain render flag.
     */
    @Override
    public void renderOutputBufferAt(int index, long timeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, timeNs);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        // The pre-21 path reads the array cached by the constructor or by
        // dequeueOutputBufferIndex(); using it after release() fails because the cache is cleared
        // there.
        if (Util2.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(index);
        }
        return ((ByteBuffer[]) this.tertiary)[index];
    }

    @Override
    public void release() {
        // The cached buffer arrays are dropped first. The codec is stopped only on API 30 to 32,
        // and release() sits in finally so the codec is freed even if stop() throws.
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        this.secondary = null;
        this.tertiary = null;
        try {
            int i = Util2.SDK_INT;
            if (i >= 30 && i < 33) {
                mediaCodec.stop();
            }
        } finally {
            mediaCodec.release();
        }
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderedHandler postOnFrameRenderedListener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameCallbackAdapter(this, postOnFrameRenderedListener, 1), handler);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        if (Util2.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(index);
        }
        // Mirrors getOutputBuffer(): before API 21 the index selects from the input array cached
        // at construction.
        return ((ByteBuffer[]) this.secondary)[index];
    }

    public void encode(EncodedPayload data, ByteArrayOutputStream outputStream) throws IOException {
        // Primary maps types to object encoders, secondary holds the value encoders and tertiary
        // the fallback. The payload's encoder is looked up by class, and EncodingException is
        // thrown when none is registered.
        HashMap encoders = (HashMap) this.primary;
        EncoderContext encoderContext = new EncoderContext(outputStream, encoders, (HashMap) this.secondary, (FallbackEncoder) this.tertiary);
        ObjectEncoder objectEncoder = (FallbackEncoder) encoders.get(EncodedPayload.class);
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(EncodedPayload.class));
        }
        objectEncoder.encode(data, encoderContext);
    }

    @Override
    public Object get() {
        // Each call builds a new object from the three providers. Kind 11 makes CacheHeaders, kind
        // 13 the settings object, and every other kind a SessionComponent with new builders.
        switch (this.kind) {
            case 11:
                return new CacheHeaders((Context) ((InstanceProvider) this.primary).get(), (Provider2) ((InstanceProvider) this.secondary).get(), (TimeKeeper) ((BuilderHolder) this.tertiary).get(), 27);
            case 13:
                return new com.google.firebase.sessions.settings.c((SettingsScope) ((Lazy2) this.primary).get(), (SettingsFetcher) ((Lazy2) this.secondary).get(), (SettingsStore) ((Lazy2) this.tertiary).get());
            default:
                BuilderHolder builderHolder = new BuilderHolder(14);
                SecondBuilder secondBuilder = new SecondBuilder(12);
                EventTimeSource eventTimeSource = (EventTimeSource) ((ComponentSource) this.primary).get();
                SessionConfig sessionConfig = (SessionConfig) ((DownloadHandler) this.secondary).get();
                SessionRepository sessionRepository = (SessionRepository) ((ContainerHolder) this.tertiary).get();
                return new SessionComponent(builderHolder, secondBuilder, eventTimeSource, sessionConfig, sessionRepository);
        }
    }

    public Cursor openCursor() {
        String str = (String) this.secondary;
        Holder holder = (Holder) this.tertiary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
        // Tertiary is the cursor factory created by bindArgs(); when no args were bound, the SQL
        // in secondary runs as a plain rawQuery with no arguments.
        return holder != null ? sQLiteDatabase.rawQueryWithFactory(holder, str, null, null) : sQLiteDatabase.rawQuery(str, null);
    }

    public Typeface getFont(int index, int style, FontLoadListener fontCallback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        // A resource id of 0 means the attribute has no font reference, so null is returned
        // without loading anything.
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is created on first use and reused by later calls on this instance.
        if (((TypedValue) this.tertiary) == null) {
            this.tertiary = new TypedValue();
        }
        Context context = (Context) this.primary;
        TypedValue typedValue = (TypedValue) this.tertiary;
        ThreadLocal threadLocal = TypefaceLoader.typedValueCache;
        // A restricted context yields null instead of a loaded font.
        if (context.isRestricted()) {
            return null;
        }
        return TypefaceLoader.loadFont(context, resourceId, typedValue, style, fontCallback, true, false);
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray attributes = (TypedArray) this.secondary;
        // A non-zero resource id is resolved through ColorResources first. The array's own
        // getColorStateList() is used when the attribute is missing, the id is 0, or that load
        // returns null.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResources.load(resourceId, (Context) this.primary);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public Drawable getDrawable(int index) {
        TypedArray attributes = (TypedArray) this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList(), a non-zero id returns whatever DrawableResources
                // yields, even null, with no fallback to the array.
                return DrawableResources.load(resourceId, (Context) this.primary);
            }
        }
        return attributes.getDrawable(index);
    }

    public Drawable getDrawableIfKnown(int index) {
        // Returns null unless the attribute holds a non-zero resource id. The load runs while
        // holding the shared cache's monitor.
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableCache cache = DrawableCache.getInstance();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (cache) {
                    drawable = cache.loader.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    // -- com.google.android.gms.ads.mediation.MediationAdLoadCallback
    @Override
    public void g(AdError adError) {
        try {
            zzbvp zzbvpVar = (zzbvp) this.primary;
            String canonicalName = ((Adapter) this.secondary).getClass().getCanonicalName();
            int iA = adError.a();
            String str = adError.b;
            String str2 = adError.c;
            int length = String.valueOf(canonicalName).length();
            int length2 = String.valueOf(iA).length();
            // The capacity is the exact output length: 41, 17 and 16 are the lengths of the three
            // literal labels. String.valueOf turns a null part into "null", the same four
            // characters append() writes.
            StringBuilder sb = new StringBuilder(length + 41 + length2 + 17 + String.valueOf(str).length() + 16 + String.valueOf(str2).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(iA);
            sb.append(". ErrorMessage = ");
            sb.append(str);
            sb.append(". ErrorDomain = ");
            sb.append(str2);
            zzo.a(sb.toString());
            // The three calls on the callback each run inside the try, so a RemoteException from
            // any of them stops the rest and is only logged.
            zzbvpVar.r0(adError.b());
            zzbvpVar.o5(adError.a(), str);
            zzbvpVar.q(adError.a());
        } catch (RemoteException e) {
            zzo.d("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        zzbvp zzbvpVar = (zzbvp) this.primary;
        MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
        try {
            ((zzbwk) this.tertiary).j = mediationInterscrollerAd;
            zzbvpVar.B1();
        } catch (RemoteException e) {
            zzo.d("", e);
        }
        // A wrapper around the same callback is returned even when the notification threw a
        // RemoteException.
        return new zzbwa(zzbvpVar);
    }

    // -- zzaaq
    @Override // com.google.android.gms.internal.ads.zzaaq
    public List l(int rendererIndex, zzbg group, int[] support) {
        zzgyn ordering = zzaaz.k;
        EmptyListMarker emptyMarker = (EmptyListMarker) zzgwt.b;
        zzgwq builder = new zzgwq(4);
        // Produces one entry per track index below group.a, reading support[track] for each, so
        // support needs at least that many elements. The same parameters and both strings are
        // passed to every entry.
        for (int track = 0; track < group.a; track++) {
            String str = (String) this.tertiary;
            String str2 = (String) this.secondary;
            zzaan parameters = (zzaan) this.primary;
            builder.c(new com.google.android.gms.internal.ads.a(rendererIndex, group, track, parameters, support[track], str2, str));
        }
        return builder.f();
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        String format = (String) this.primary;
        // A null pattern gives no summary, and a pattern without "%s" is returned as is.
        if (format == null) {
            return null;
        }
        int indexOf = format.indexOf("%s");
        if (indexOf == -1) {
            return (String) this.primary;
        }
        // An explicit value in secondary wins; otherwise a ListPreference supplies its current
        // entry, and a missing value becomes the empty string.
        CharSequence value = (String) this.secondary;
        if (value == null && preference instanceof ListPreference) {
            value = ((ListPreference) preference).getEntry();
        }
        // Only the first "%s" is replaced, and the spans from tertiary apply to the inserted value
        // alone. For example, "Value: %s" with entry "High" has indexOf=7; the text after index 9
        // follows, giving "Value: High".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Utils.appendWithSpans(builder, ((String) this.primary).substring(0, indexOf), null);
        Utils.appendWithSpans(builder, value == null ? "" : value, (Object[]) this.tertiary);
        String text = (String) this.primary;
        indexOf += 2;
        Utils.appendWithSpans(builder, text.substring(indexOf), null);
        return builder;
    }

    public void removeMenuListener(OptionsMenuListener optionsMenuListener) {
        ((CopyOnWriteArrayList) this.secondary).remove(optionsMenuListener);
        // If the listener had a lifecycle entry, its observer is detached from the owner and
        // cleared. The change runnable runs even when the listener was never registered.
        MenuListenerEntry menuListenerEntry = (MenuListenerEntry) ((HashMap) this.tertiary).remove(optionsMenuListener);
        if (menuListenerEntry != null) {
            menuListenerEntry.owner.removeObserver(menuListenerEntry.observer);
            menuListenerEntry.observer = null;
        }
        ((Runnable) this.primary).run();
    }

    public void invokeVoid(SSLSocket sslSocket, Object... params) {
        try {
            // A null method means this socket class has no matching public method, and the call is
            // silently skipped. An IllegalAccessException is also ignored.
            Method method = this.findMethodForClass(sslSocket.getClass());
            if (method == null) {
                return;
            }
            try {
                method.invoke(sslSocket, params);
            } catch (IllegalAccessException e) {
            }
        } catch (InvocationTargetException e2) {
            // Runtime exceptions from the invoked method pass through unchanged; any checked one
            // is wrapped in an AssertionError with the original as its cause.
            Throwable targetException = e2.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    public Object invokeMethod(SSLSocket sslSocket, Object... params) {
        // A null method means this socket class has no public method with the stored name,
        // parameters and return type. In that case, an AssertionError is thrown.
        Method method = this.findMethodForClass(sslSocket.getClass());
        if (method != null) {
            try {
                return method.invoke(sslSocket, params);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
                assertionError.initCause(e);
                throw assertionError;
            } catch (InvocationTargetException e) {
                // The InvocationTargetException itself is thrown unwrapped and undeclared;
                // invokeSafely() is the variant that unwraps it.
                throw rethrow(e);
            }
        }

        throw new AssertionError(Messages.concat("Method ", (String) this.secondary, " not supported for object ", sslSocket));
    }

    public Object invokeSafely(SSLSocket sslSocket, Object... params) {
        try {
            return invokeMethod(sslSocket, params);
        } catch (Exception e) {
            // Catching Exception also catches the undeclared InvocationTargetException from
            // invokeMethod(). Other exceptions are rethrown unchanged, and the AssertionError from
            // invokeMethod() is an Error, so it passes through.
            if (!(e instanceof InvocationTargetException)) {
                throw e;
            }
            Throwable targetException = ((InvocationTargetException) e).getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }

            AssertionError ae = new AssertionError("Unexpected exception");
            ae.initCause(targetException);
            throw ae;
        }
    }

    public Method findMethodForClass(Class cls) {
        // Secondary holds the method name, tertiary the parameter types and primary an optional
        // required return type. A null primary accepts any return type, while a return type not
        // assignable to primary yields null.
        Method publicMethod = findPublicMethod(cls, (String) this.secondary, (Class[]) this.tertiary);
        if (publicMethod != null) {
            Class clsPrimary = (Class) this.primary;
            if (clsPrimary != null && !clsPrimary.isAssignableFrom(publicMethod.getReturnType())) {
                return null;
            }
        }
        return publicMethod;
    }

    // Walks up to the first public class in the hierarchy and looks the method up there.
    public static Method findPublicMethod(Class cls, String methodName, Class[] paramTypes) {
        // Reaching past the top of the hierarchy gives null. Modifier bit 1 is PUBLIC, so
        // non-public classes are skipped by recursing into their superclass.
        if (cls == null) {
            return null;
        }
        try {
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), methodName, paramTypes);
            }

            // getMethod() also finds public methods inherited by this public class, and a missing
            // method yields null instead of an exception.
            Method method = cls.getMethod(methodName, paramTypes);
            int mod = method.getModifiers();
            if ((mod & 1) != 0) {
                return method;
            }

            return null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    public void bindArgs(Object... args) {
        // Replaces any earlier binding; openCursor() passes this holder as the cursor factory that
        // carries the args.
        this.tertiary = new Holder(1, args);
    }

    public void handleSeiMessage(long timeUs, zzeu message) {
        // When message.B() is at least 9, two values are read with b() and one with L(), in that
        // order. Only the exact combination 434, 1195456820 and 3 is forwarded with its time to
        // the reader in tertiary; anything else is dropped.
        if (message.B() >= 9) {
            int providerCode = message.b();
            int userIdentifier = message.b();
            int userDataTypeCode = message.L();
            if (providerCode == 434 && userIdentifier == 1195456820 && userDataTypeCode == 3) {
                ((zzhb) this.tertiary).b(timeUs, message);
            }
        }
    }

    public void createTracks(zzagd extractorOutput, zzaro idGenerator) {
        int i = 0;
        while (true) {
            zzahm[] outputs = (zzahm[]) this.secondary;
            // Runs once per format in primary, and the outputs array was sized to match in the
            // constructor.
            if (i >= outputs.length) {
                return;
            }
            idGenerator.a();
            idGenerator.b();
            zzahm output = extractorOutput.h(idGenerator.d, 3);
            zzv format = (zzv) ((List) this.primary).get(i);
            String mimeType = format.o;
            boolean isCea608 = "application/cea-608".equals(mimeType);
            boolean isClosedCaption = true;
            // The flag is true only for the two closed-caption MIME types and is passed to zzgtr.e
            // with a message naming the type.
            if (!isCea608 && !"application/cea-708".equals(mimeType)) {
                isClosedCaption = false;
            }
            zzgtr.e(mimeType, "Invalid closed caption MIME type provided: %s", isClosedCaption);
            // Each new format carries the "video/mp2t" container type and the caption MIME type,
            // copies four fields from the source format, and is sent to its output before that
            // output is stored at index i.
            zzt builder = new zzt();
            idGenerator.b();
            builder.a = idGenerator.e;
            builder.d("video/mp2t");
            builder.e(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.L = format.M;
            builder.q = format.r;
            output.e(new zzv(builder));
            outputs[i] = output;
            i++;
        }
    }

    public Overlay decodeOverlay(byte[] bytes, int largestBatchId) {
        try {
            // The bytes are parsed as a write message, and the serializer in secondary's payload
            // turns it into a mutation. A parse failure is reported through Utils.fail.
            WriteProto write = WriteProto.parseFrom(bytes);
            Mutation mutation = ((LocalSerializer) ((MessageEvent) this.secondary).payload).decodeMutation(write);
            return new Overlay(largestBatchId, mutation);
        } catch (InvalidProtocolBufferException e) {
            Utils.fail("Overlay failed to parse: %s", e);
            throw null;
        }
    }

    public void execute(Runnable runnable) {
        ((SerialExecutor) this.primary).execute(runnable);
    }

    // Returns the number of rows passed to the consumer.
    public int forEachRow(RowConsumer consumer) {
        int count = 0;
        // Try-with-resources closes the cursor even when the consumer throws.
        try (Cursor cursor = openCursor()) {
            while (cursor.moveToNext()) {
                count++;
                consumer.accept(cursor);
            }
        }
        return count;
    }

    public int getItemHeight() {
        Rect bounds = (Rect) this.tertiary;
        ViewGroup recyclerView = (RecyclerView) this.primary;
        // With no children there is nothing to measure, so 0 is returned.
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        View childAt = recyclerView.getChildAt(0);
        ((RecyclerView) recyclerView).getLayoutManager().getDecoratedBoundsWithMargins(childAt, bounds);
        return bounds.height();
    }

    public HashMap getOverlaysSince(ResourcePath collection, int sinceBatchId) {
        HashMap result = new HashMap<>();
        BackgroundQueue queue = new BackgroundQueue();
        // Rows for this user and collection whose batch id is strictly greater than sinceBatchId;
        // for example, 5 matches batches 6 and up.
        TaggedHolder query = ((SQLitePersistence) this.primary)
                .query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND largest_batch_id > ?");
        query.bindArgs((String) this.tertiary, ObjectUtils.encodePath(collection), sinceBatchId);
        try (Cursor cursor = query.openCursor()) {
            while (cursor.moveToNext()) {
                processOverlayRow(queue, result, cursor);
            }
        }
        // Rows may be decoded on the background queue, so draining it before returning ensures
        // every overlay is in the map.
        queue.drain();
        return result;
    }

    public HashMap getOverlays(TreeSet keys) {
        // Natural order keeps keys of the same collection next to each other, which the grouping
        // below needs.
        Utils.check(keys.comparator() == null, "getOverlays() requires natural order");
        HashMap result = new HashMap<>();
        BackgroundQueue queue = new BackgroundQueue();
        ResourcePath currentCollection = ResourcePath.EMPTY;
        ArrayList documentIds = new ArrayList<>();
        for (DocumentKey key : (TreeSet<DocumentKey>) keys) {
            BasePath path = ResourcePath.fromString(key.path);
            // When the parent path changes, the ids collected so far are queried as one batch. For
            // keys a/1, a/2, b/1 this queries a with [1, 2] and then b with [1]. The first pass
            // sees the EMPTY collection with no ids, which issues no query.
            if (!currentCollection.equals((ResourcePath) path.popLast())) {
                processOverlayBatch(result, queue, currentCollection, documentIds);
                currentCollection = (ResourcePath) path.popLast();
                documentIds.clear();
            }
            documentIds.add(path.getLastSegment());
        }
        // Flushes the last group; an empty key set reaches here with no ids, so no query runs.
        processOverlayBatch(result, queue, currentCollection, documentIds);
        queue.drain();
        return result;
    }

    public SystemIdEntry getSystemId(String workSpecId) {
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.primary;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id is bound as SQL NULL instead of a string.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        SystemIdEntry entry;
        try {
            int workSpecIdColumn = CursorColumns.indexOf(cursor, "work_spec_id");
            int systemIdColumn = CursorColumns.indexOf(cursor, "system_id");
            // Only the first row is read; when there are no rows the result is null.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(workSpecIdColumn);
                int systemId = cursor.getInt(systemIdColumn);
                entry = new SystemIdEntry(id, systemId);
            } else {
                entry = null;
            }
        } finally {
            // The cursor is closed and the query released even if reading a column throws.
            cursor.close();
            query.release();
        }
        return entry;
    }

    public LinearLayoutManager getVerticalLayoutManager() {
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.primary).getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // Orientation 1 is LinearLayoutManager.VERTICAL; horizontal managers and other layout
        // managers give null.
        if (manager.getOrientation() != 1) {
            return null;
        }
        return manager;
    }

    public void insertSystemId(SystemIdEntry entry) {
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        // If insert() throws, endTransaction() runs without the success mark and the transaction
        // is rolled back.
        database.beginTransaction();
        try {
            ((EntityInserter) this.secondary).insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void dispatchEvent(Lifecycle.Event event) {
        // Any event still pending is run synchronously first, so it is delivered before the new
        // one is queued.
        DispatchRunnable previous = (DispatchRunnable) this.tertiary;
        if (previous != null) {
            previous.run();
        }
        DispatchRunnable next = new DispatchRunnable((androidx.lifecycle.LifecycleRegistry) this.primary, event);
        this.tertiary = next;
        ((Handler) this.secondary).postAtFrontOfQueue(next);
    }

    // A single row is decoded right away; otherwise decoding is queued.
    public void processOverlayRow(BackgroundQueue queue, Map result, Cursor cursor) {
        byte[] blob = cursor.getBlob(0);
        int largestBatchId = cursor.getInt(1);
        OverlayTask task = new OverlayTask(this, blob, largestBatchId, result, 0);
        // isFirst() and isLast() are both true only when the cursor holds exactly one row; that
        // row is decoded on the calling thread.
        if (cursor.isFirst() && cursor.isLast()) {
            task.run();
            return;
        }
        queue.execute(task);
    }

    public void processOverlayBatch(HashMap result, BackgroundQueue queue, ResourcePath collection, ArrayList documentIds) {
        // An empty id list issues no query.
        if (!documentIds.isEmpty()) {
            SQLitePersistence persistence = (SQLitePersistence) this.primary;
            List args = Arrays.asList(new Object[]{(String) this.tertiary, ObjectUtils.encodePath(collection)});
            // The base arguments are the uid and the encoded collection path. LongQuery spreads
            // the document ids over one or more "IN (...)" subqueries, each run until argsIterator
            // is exhausted.
            LongQuery longQuery = new LongQuery(persistence,
                    "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN (",
                    args, documentIds, ")");
            while (((Iterator) longQuery.argsIterator).hasNext()) {
                // Each subquery's cursor is closed before the next one opens.
                try (Cursor cursor = longQuery.nextSubquery().openCursor()) {
                    while (cursor.moveToNext()) {
                        processOverlayRow(queue, result, cursor);
                    }
                }
            }
        }
    }

    public void removeOverlaysForBatch(int batchId) {
        ((SQLitePersistence) this.primary).execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", (String) this.tertiary, batchId);
    }

    public void removeSystemId(String workSpecId) {
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementSource = (DeleteSystemIdStatement) this.tertiary;
        // The shared statement is released in finally after the transaction ends, even when
        // execute() throws; without the success mark the delete is rolled back.
        androidx.sqlite.db.SupportSQLiteStatement statement = statementSource.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementSource.release(statement);
        }
    }

    public void updateBackCallback(boolean enabled) {
        LegacyBackCallback callback = (LegacyBackCallback) this.primary;
        if (callback != null) {
            // The callback gets the stored listener and view together with the new enabled flag.
            callback.update((Listener) this.secondary, (View) this.tertiary, enabled);
        }
    }

    public WorkRequestResult build() {
        UUID id = (UUID) this.primary;
        WorkSpecEntry spec = (WorkSpecEntry) this.secondary;
        HashSet tags = (HashSet) this.tertiary;
        // The result takes the current id, spec and tag set before the builder state is changed
        // below.
        WorkRequestResult result = new WorkRequestResult();
        result.id = id;
        result.spec = spec;
        result.tags = tags;
        ConstraintSet constraints = spec.constraints;
        // Battery, charging and idle requirements, plus content triggers on API 24 and up, count
        // as unsupported. An expedited spec with any of them goes to failWith and makes build()
        // return null.
        boolean hasUnsupportedConstraints = Build.VERSION.SDK_INT >= 24 && constraints.contentTriggers.entries.size() > 0
                || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if (((WorkSpecEntry) this.secondary).expedited && hasUnsupportedConstraints) {
            WorkChecks.failWith("Expedited jobs only support network and storage constraints");
            return null;
        }
        // A fresh id is generated so the next build() from this builder produces a distinct
        // request.
        this.primary = UUID.randomUUID();
        WorkSpecEntry source = (WorkSpecEntry) this.secondary;
        // The defaults set here are then overwritten field by field from the source spec,
        // including state, which replaces ENQUEUED.
        WorkSpecEntry copy = new WorkSpecEntry();
        copy.state = WorkInfo.State.ENQUEUED;
        copy.output = copy.input = WorkData.EMPTY;
        copy.constraints = ConstraintSet.NONE;
        copy.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        WorkData input = source.input;
        copy.input = new WorkData(input);
        WorkData output = source.output;
        copy.output = new WorkData(output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        ConstraintSet sourceConstraints = source.constraints;
        // A new ConstraintSet is filled from the source's flags and network type; the
        // contentTriggers object is assigned from the source rather than rebuilt.
        ConstraintSet copiedConstraints = new ConstraintSet(0);
        copiedConstraints.networkType = NetworkType.NOT_REQUIRED;
        copiedConstraints.contentUpdateDelay = -1L;
        copiedConstraints.contentMaxDelay = -1L;
        copiedConstraints.contentTriggers = new ContentTriggers();
        copiedConstraints.requiresCharging = sourceConstraints.requiresCharging;
        copiedConstraints.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        copiedConstraints.networkType = sourceConstraints.networkType;
        copiedConstraints.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        copiedConstraints.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        copiedConstraints.contentTriggers = sourceConstraints.contentTriggers;
        copy.constraints = copiedConstraints;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.lastEnqueueTime = source.lastEnqueueTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        // Later edits through this builder go to the new spec, so the result keeps its own spec
        // object.
        this.secondary = copy;
        // The new spec takes the new id's string, keeping primary and secondary in step, just as
        // the constructor does.
        copy.id = ((UUID) this.primary).toString();
        return result;
    }
}
