/*
 * Serves many unrelated callback interfaces from one object whose untyped delegate field each
 * method casts to the type it needs. The constructor decides which methods can work: a View yields
 * an ImeController or KindedHolder, and a WalDatabase backs openDatabase. The int 5 yields the
 * byte buffer parseWebvtt reads, and any other int yields 128 SampleBucket channels shared by
 * applyEvent, clearTracks and collectActiveSamples. Calling a method whose cast does not match the
 * delegate throws ClassCastException. The client methods i, p and r change the client's fields
 * only while holding its lock.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.CancellationSignal;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.driver.AndroidSQLiteConnection;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabt;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.zao;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbmp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Charsets;

import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

public final class MultiTypeHolder implements ValueTarget, Releasable, ByteParser, ChildViewAccess, SliderValueListener, SampleSource, CancellationSignal.OnCancelListener, ResultCallback, SqlDriver, OnCompleteListener, ConnectionCallbacks, zao, zabt, zzblz, MenuPresenterRef {

    /**
     * Left null by the no-argument constructor and set by every other one; each method casts it to
     * the type it expects.
     */
    public Object delegate;

    public MultiTypeHolder() {
    }

    @Override
    public void setValue(int value) {
        ((ExistenceFilter) this.delegate).setCount(value);
    }

    @Override
    public void setText3(String text) {
        ((TextView) ((ExistenceFilter) this.delegate).value).setText(text);
    }

    @Override
    public void onSliderValue(int volume) {
        ((MidiSettingsPanel) this.delegate).levelSlider.setValue(volume, null);
    }

    @Override
    public void release() {
        VideoRenderer renderer = (VideoRenderer) this.delegate;
        // An output surface is required, since the event posted below carries it.
        Assertions.checkNotNull(renderer.outputSurface);
        EventDispatcher dispatcher = renderer.eventDispatcher;
        Surface surface = renderer.outputSurface;
        Handler handler = dispatcher.handler;
        // Without a handler no event is posted, but the first-frame flag is still set.
        if (handler != null) {
            long timeStamp = SystemClock.elapsedRealtime();
            handler.post(new FrameRenderedEvent(dispatcher, surface, timeStamp, 1));
        }
        renderer.renderedFirstFrame = true;
    }

    @Override
    public SQLiteConnection openDatabase(String str) {
        // Throws NullPointerException for a null name before any comparison.
        str.getClass();
        WalDatabase walDatabase = (WalDatabase) this.delegate;
        String dbName = walDatabase.getDatabaseName();
        // A null configured name means an in-memory driver, so only ":memory:" is accepted.
        if (dbName == null) {
            if (!str.equals(":memory:")) {
                FlexibleAdapter.throwIllegalArgumentFromObject(StringUtil.concat(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        str, "' was requested."));
                return null;
            }
        } else if (!dbName.equals(str)) {
            // Both names are cut after their last '/', so "data/app.db" and "app.db" both compare
            // as "app.db".
            int slash = dbName.lastIndexOf('/');
            if (slash != -1) {
                dbName = dbName.substring(slash + 1, dbName.length());
            }
            int actualSlash = str.lastIndexOf('/');
            String compareName;
            if (actualSlash == -1) {
                compareName = str;
            } else {
                compareName = str.substring(actualSlash + 1, str.length());
            }
            // Example: configured "db/app.db" and requested "/files/app.db" both reduce to
            // "app.db" and pass; a request for "other.db" throws.
            if (!dbName.equals(compareName)) {
                // The message shows the full configured name, not the shortened one.
                String message = "This driver is configured to open a database named '" +
                        walDatabase.getDatabaseName() +
                        "' but '" + str + "' was requested.";
                throw new IllegalArgumentException(message.toString());
            }
        }
        // The connection always opens the schema info's database; the requested name only gates
        // the checks above.
        return new AndroidSQLiteConnection(walDatabase.getSchemaInfo().database);
    }

    @Override
    public boolean isEnabledFlag() {
        return true;
    }

    public boolean g() {
        zabu callback = ((zaaz) this.delegate).d;
        return callback != null && callback.e();
    }

    public MultiTypeHolder(View view) {
        // From SDK 30 an ImeController is used and its view field is assigned again after
        // construction; older versions get a KindedHolder.
        if (Build.VERSION.SDK_INT >= 30) {
            ImeController controller = new ImeController(17, view);
            controller.view = view;
            this.delegate = controller;
        } else {
            this.delegate = new KindedHolder(17, view);
        }
    }

    public MultiTypeHolder(WalDatabase walDatabase) {
        walDatabase.getClass();
        this.delegate = walDatabase;
    }

    public MultiTypeHolder(int bufferSize) {
        // 5 prepares the reusable byte buffer for parseWebvtt; any other value builds 128 empty
        // buckets indexed by the events' channel field.
        switch (bufferSize) {
            case 5:
                this.delegate = new ParsableByteArray();
                return;
            default:
                this.delegate = new SampleBucket[128];
                for (int c = 0; ; c++) {
                    SampleBucket[] buckets = (SampleBucket[]) this.delegate;
                    if (c >= buckets.length) {
                        return;
                    }
                    buckets[c] = new SampleBucket();
                }
        }
    }

    public MultiTypeHolder(Object delegate) {
        this.delegate = delegate;
    }

    /** Packs eight 4-bit values into one int, lowest nibble first. */
    public static int packColors(int glow, int glitch, int style3, int glass3, int netPri, int cpuPri, int ioPri2, int ioPri3) {
        int a = glow | (glitch << 4);
        int b = style3 | (glass3 << 4);
        int result1 = a | (b << 8);
        int c = netPri | (cpuPri << 4);
        int c2 = ioPri2 | (ioPri3 << 4);
        int result2 = c | (c2 << 8);
        // Example: arguments 1 through 8 give a = 0x21, b = 0x43, result1 = 0x4321, result2 =
        // 0x8765 and a return of 0x87654321, negative as an int. Inputs are not masked, so each
        // must stay in 0 to 15 or it spills into its neighbour.
        return result1 | (result2 << 16);
    }

    @Override
    public Object get() {
        Resource resource = (Resource) ((LazyProvider) this.delegate).get();
        return new ResourceWrapper(resource);
    }

    @Override
    public ParsedResult parseBytes(byte[] bArr, int start, int end) {
        return BundleUtils.decodeAll(this, bArr, end);
    }

    @Override
    public void i(int cause) {
        // The lock covers the whole decision, so p and r, which take the same lock, cannot
        // interleave with these field updates.
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.delegate;
        Lock lock = client.l;
        lock.lock();
        try {
            // When k is clear and the stored result j is a success, only d is notified and k is
            // set; the early return still unlocks in finally.
            if (!client.k) {
                ConnectionResult result = client.j;
                if (result != null) {
                    if (result.isSuccess()) {
                        client.k = true;
                        client.d.onConnectionSuspended(cause);
                        return;
                    }
                }
            }
            // Every other case clears k, forwards the cause to b and drops both stored results.
            client.k = false;
            client.b.i(cause);
            client.j = null;
            client.i = null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int getPosition(View view) {
        // Despite the name, this returns a pixel coordinate: the decorated top minus the top
        // margin, the outermost top edge of the view.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedTop(view) - params.topMargin;
    }

    public boolean applyEvent(MidiEvent midiEvent) {
        // A sample sits in its bucket's active list exactly when its volume is not -1; each branch
        // that revives a -1 sample appends it first, so count matches the listed entries.
        SampleBucket[] buckets = (SampleBucket[]) this.delegate;
        int type = midiEvent.type;
        // Types other than 1, 2 and 4096 change nothing and return false.
        if (type != 1) {
            if (type != 2) {
                if (type != 4096) {
                    return false;
                }
                // Type 4096 releases the note: an idle note is listed first, then volume 0 and the
                // event time start its decay.
                NoteEvent off = (NoteEvent) midiEvent;
                SampleBucket bucket = buckets[off.channel];
                ActiveSample[] allSamples = (ActiveSample[]) bucket.pool;
                ActiveSample sample = allSamples[off.note];
                if (sample.volume == -1) {
                    ActiveSample[] activeSamples = (ActiveSample[]) bucket.active;
                    int count = bucket.count;
                    bucket.count = count + 1;
                    activeSamples[count] = sample;
                }
                sample.volume = 0;
                sample.time = off.timestamp;
                return true;
            }
            NoteEvent on = (NoteEvent) midiEvent;
            long time = on.timestamp;
            SampleBucket bucket2 = buckets[on.channel];
            ActiveSample[] allSamples2 = (ActiveSample[]) bucket2.pool;
            ActiveSample sample2 = allSamples2[on.note];
            byte velocity = on.velocity;
            // A positive velocity starts or restarts the note at that loudness and time.
            if (velocity > 0) {
                if (sample2.volume == -1) {
                    ActiveSample[] activeSamples = (ActiveSample[]) bucket2.active;
                    int count2 = bucket2.count;
                    bucket2.count = count2 + 1;
                    activeSamples[count2] = sample2;
                }
                sample2.volume = velocity;
                sample2.time = time;
                return true;
            }
            // A zero velocity releases only a sounding note; an idle one stays unlisted, unlike
            // the 4096 path.
            if (sample2.volume > 0) {
                sample2.volume = 0;
                sample2.time = time;
            }
            return true;
        }
        MidiPatchMessage patch = (MidiPatchMessage) midiEvent;
        // Type 1 only records the patch on the channel's bucket.
        buckets[patch.channel].patch = patch.patch;
        return true;
    }

    @Override
    public int getCount() {
        // The top padding; with getLastPosition (height minus bottom padding) it bounds the
        // content area.
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingTop();
    }

    @Override
    public void reset2() {
        ((VideoRenderer) this.delegate).updateState(0, 1);
    }

    @Override
    public void onSliderValueChanged(int i, SliderControl$ChangeSource sliderControl$ChangeSource) {
    }

    @Override
    public void onCancel() {
        // delegate is a SpecialEffectsController.Operation (package-private, as is its cancel()).
        LibraryAccess.call(this.delegate, "cancel", new Class<?>[0]);
    }

    @Override
    public void onComplete(Task task) {
        // An exception takes priority over the cancelled flag; a cancelled task without one
        // cancels the continuation with no cause.
        CancellableContinuation cancellableContinuation = (CancellableContinuation) this.delegate;
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                cancellableContinuation.cancel(null);
                return;
            } else {
                cancellableContinuation.resumeWith(task.getResult());
                return;
            }
        }
        cancellableContinuation.resumeWith(new Result.Failure(exception));
    }

    @Override
    public void p(Bundle bundle) {
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.delegate;
        client.l.lock();
        try {
            Bundle existingBundle = client.h;
            // The first bundle is stored as given; later ones are merged into it, and a null one
            // leaves it unchanged.
            if (existingBundle == null) {
                client.h = bundle;
            } else if (bundle != null) {
                existingBundle.putAll(bundle);
            }
            // Success is recorded before g() runs, while the lock is still held.
            client.i = ConnectionResult.RESULT_SUCCESS;
            client.g();
        } finally {
            client.l.unlock();
        }
    }

    @Override
    public int getLastPosition() {
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) this.delegate;
        return manager.getHeight() - manager.getPaddingBottom();
    }

    @Override
    public void r(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) this.delegate;
        client.l.lock();
        try {
            // Stores the given result, success or not, then runs the same g() step as p.
            client.i = connectionResult;
            client.g();
        } finally {
            client.l.unlock();
        }
    }

    @Override
    public void reset() {
    }

    public void removeChildAt(int position) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View childAt = recyclerView.getChildAt(position);
        // A missing child skips the detach callback and animation clear, but removeViewAt still
        // runs.
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(position);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ((ExistenceFilter) this.delegate).setEnabled(enabled);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    @Override
    public void parseWebvtt(byte[] data, int start, int length, ParseOptions parser, CueConsumer output) {
        ParsableByteArray buffer = (ParsableByteArray) this.delegate;
        // Reading is confined to start up to start + length; bytes outside that window are never
        // parsed.
        buffer.setData(data, start + length);
        buffer.setPosition(start);
        ArrayList cues = new ArrayList();
        while (buffer.bytesLeft() > 0) {
            // Each top-level box begins with an 8-byte header: a size that counts the header, then
            // a type.
            Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            int boxType = buffer.readInt();
            // Only this box type is opened as a cue and its payload walked as child boxes;
            // example: a 24-byte cue box leaves 16 bytes, which one 16-byte child with 8 content
            // bytes fills.
            if (boxType == 1987343459) {
                CharSequence text = null;
                CueInfoBuilder builder = null;
                int remaining = boxSize - 8;
                while (remaining > 0) {
                    Assertions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int size = buffer.readInt();
                    int type = buffer.readInt();
                    remaining -= 8;
                    int contentLen = size - 8;
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    int sdkInt = Util2.sdkInt;
                    // Every child payload is decoded as UTF-8 and skipped, so children of
                    // unhandled types are consumed and dropped.
                    String content = new String(bytes, position, contentLen, Charsets.UTF_8);
                    buffer.skip(contentLen);
                    remaining -= contentLen;
                    // One child type supplies settings through parseCueSettings and the other
                    // supplies trimmed text through parseCueText; a repeated child of either type
                    // overwrites the earlier one.
                    if (type == 1937011815) {
                        CueBuilder cueBuilder = new CueBuilder();
                        CueParsing.parseCueSettings(content, cueBuilder);
                        builder = cueBuilder.build();
                    } else if (type == 1885436268) {
                        text = CueParsing.parseCueText(null, content.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                CueInfo info;
                // Without a settings child the cue is built from a default CueBuilder.
                if (builder != null) {
                    builder.text = text;
                    info = builder.build();
                } else {
                    Pattern cuePattern = CueParsing.CUE_PATTERN;
                    CueBuilder cueBuilder2 = new CueBuilder();
                    cueBuilder2.text = text;
                    info = cueBuilder2.build().build();
                }
                cues.add(info);
            } else {
                // Other boxes are skipped by their payload length.
                int skip = boxSize - 8;
                buffer.skip(skip);
            }
        }
        // All cues found in the sample are delivered together in one TimeRange.
        output.accept(new TimeRange(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public int getViewIndex(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedBottom(view) + params.bottomMargin;
    }

    public void clearTracks() {
        // Afterwards every active list is empty and every pooled sample is idle at -1, so the next
        // event for any note lists it again.
        for (SampleBucket bucket : (SampleBucket[]) this.delegate) {
            bucket.count = 0;
            ActiveSample[] pool = (ActiveSample[]) bucket.pool;
            int length = pool.length;
            for (int c = 0; c < length; c++) {
                pool[c].volume = -1;
            }
        }
    }

    public int collectActiveSamples(long currentTimeUs, int decayTime, int channel, byte[] values, float[] levels) {
        // values and levels must hold at least the channel's active count; the return value is how
        // many leading entries were filled.
        SampleBucket bucket = ((SampleBucket[]) this.delegate)[channel];
        int c = 0;
        while (true) {
            int count = bucket.count;
            if (c >= count) {
                return count;
            }
            ActiveSample[] active = (ActiveSample[]) bucket.active;
            ActiveSample sample = active[c];
            byte volume = sample.volume;
            byte value = sample.value;
            if (volume > 0) {
                values[c] = value;
                // Volume is scaled from 0 to 127 into 0.0 to 1.0; volume 64 gives about 0.504.
                levels[c] = volume / 127.0f;
            } else {
                // A released note stays until decayTime has passed since its release; released at
                // 1000 with decayTime 500, it is dropped once currentTimeUs reaches 1500.
                long noteEndTime = sample.time + decayTime;
                if (noteEndTime <= currentTimeUs) {
                    // Released and fully decayed: swap-remove from the active list.
                    sample.volume = -1;
                    count--;
                    bucket.count = count;
                    active[c] = active[count];
                    // Stepping back makes the loop re-examine the sample just moved into slot c.
                    c--;
                } else {
                    values[c] = value;
                    float progress = (float) (currentTimeUs - noteEndTime);
                    levels[c] = progress / decayTime;
                }
            }
            c++;
        }
    }

    public void y(ImageView.ScaleType scaleType) {
        zzbmp videoController = ((NativeAdView) this.delegate).b;
        // Nothing happens unless both the ad view's b field and a scale type are present.
        if (videoController == null || scaleType == null) {
            return;
        }
        try {
            videoController.l1(ObjectWrapper.wrap(scaleType));
        } catch (RemoteException e) {
            // A remote failure is logged and not rethrown, so callers see no error.
            zzo.d("Unable to call setMediaViewImageScaleType on delegate", e);
        }
    }
}
