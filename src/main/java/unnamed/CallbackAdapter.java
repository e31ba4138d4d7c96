/*
 * Lets one object stand in for many unrelated callback interfaces, each instance pairing a kind
 * tag with a target object. Every callback method casts the target to the type it expects and
 * forwards the call. Methods such as apply, execute and the three-argument a switch on kind, and
 * the rest ignore it. The creator must therefore pair each kind and target with the callback that
 * will actually fire; a mismatched target fails with a ClassCastException at the cast.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.R;
import it.selvitia.midi.file.MidiFileListFilter;
import it.selvitia.midi.file.MidiFileListHelper;
import it.selvitia.midi.soundfont.SoundFontActivity;
import it.selvitia.util.controls.SliderControl$ChangeSource;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;
import it.selvitia.util.preferences.SliderPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class CallbackAdapter implements InputCallback, EventCallback, ResultCallback, ActionCallback, ValueCallback, UpdateCallback, Invocable, EventListener.Factory, Continuation, Transformer2, com.applovin.impl.sdk.d.b, com.applovin.impl.u4.b, MaxAdapter.OnCompletionListener, com.applovin.impl.v0.c, com.applovin.impl.u3.b, OnApplyWindowInsetsListener {
    /**
     * Chooses the branch only in the methods that switch on it; all other methods ignore it.
     */
    public final int kind;
    /**
     * Untyped on purpose, since each callback method casts it to a different type.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(StorageItemDocument storageItemDocument) {
        // Used as the activity that launches the chooser and supplies its title, start folder and
        // settings.
        SoundFontActivity soundFontActivity = (SoundFontActivity) this.target;
        int state = SoundFontActivity.STATE;
        // Request code 1101 identifies this chooser's result. The low flag bits depend on whether
        // a document was passed, and the settings-derived filter flags are ORed in: with a null
        // document the value is 1 | filterFlags, otherwise 2 | filterFlags.
        FileListActivity.startChooser(soundFontActivity, 1101, soundFontActivity.getString(R.string.open_soundfont_file), (StorageItem) soundFontActivity.folderState.lastSoundfontStorageItem.value, storageItemDocument, new MidiFileListFilter(MidiFileListFilter.FileType.FILE_TYPE_SOUNDFONT, (Boolean) soundFontActivity.settings.showAllFiles.value), (storageItemDocument == null ? 1 : 2) | MidiFileListFilter.getFilterFlags(soundFontActivity.settings), new MidiFileListHelper());
    }

    @Override
    public void accept(Object obj) {
        ((EventSink) this.target).onEvent((EventPayload) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 15 and kind 16 each take their own branch, and every other kind, for example 0,
        // falls to the default branch.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 15:
                return com.applovin.impl.a3.x((com.applovin.impl.a3) obj2, (com.applovin.impl.j5) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b.r((AdLoadState) obj2, (com.applovin.impl.j5) obj);
            default:
                return com.applovin.impl.r7.e1((com.applovin.impl.r7) obj2, (com.applovin.impl.j5) obj);
        }
    }

    @Override
    public void b() {
        // Refreshes the icon button's state inside its parent layout, passing the button's current
        // content description.
        IconButtonController controller = (IconButtonController) this.target;
        CheckableImageButton checkableImageButton = controller.iconButton;
        ByteEncoder.refreshIconState(checkableImageButton, controller.parentLayout, checkableImageButton.getContentDescription());
    }

    @Override
    public String c(float f) {
        // Returns null when no format is set, so callers must handle a missing label. With format
        // "%.1f" and 2.5f, an English locale gives "2.5".
        String str = ((SliderPreference) this.target).labelFormat;
        if (str != null) {
            return String.format(str, Float.valueOf(f));
        }
        return null;
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Called once per network call, so each call gets the listener produced from the shared
        // target and that call.
        return Util.a((EventListener) this.target, call);
    }

    public Iterator d(AudioState taskRunner, CharSequence charSequence) {
        // Builds a new iterator on every call, splitting the given sequence with the target as the
        // separator matcher.
        return new TokenIterator(taskRunner, charSequence, (SeparatorMatcher) this.target);
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                // Kind 11 clears the dropped-event log and stamps the metrics upload time, while
                // any other kind reschedules pending transport contexts.
                Provider2 provider2 = (Provider2) ((Bundle2) obj).eventStore;
                SQLiteDatabase database = provider2.getDatabase();
                // Both statements share one transaction, so either both take effect or neither
                // does.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time comes from the provider's clock at execution and is concatenated
                    // into the SQL as a number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + provider2.clock.getTime()).execute();
                    // Marked successful only after both statements run; if either throws,
                    // endTransaction in the finally block rolls both back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                RequestHolder holder = (RequestHolder) obj;
                // The contexts are loaded inside an event-store transaction, then each is
                // scheduled with 1 and false as arguments.
                for (TransportContext2 context : (Iterable<TransportContext2>) ((Provider2) holder.eventStore).inTransaction(new ThrowingHelper(26))) {
                    ((CacheHeaders) holder.scheduler).schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public void f(DialogInterface2 dialogInterface2) {
        NumberInputPresenter numberInputPresenter = (NumberInputPresenter) this.target;
        // Commits the presenter's current value as a button-sourced change before the listener is
        // told.
        numberInputPresenter.updateValue(numberInputPresenter.currentValue, SliderControl$ChangeSource.BUTTON);
        SliderValueListener listenerHolder = numberInputPresenter.listener;
        // Read after updateValue, so the listener sees the slider as it stands after the update.
        float value = numberInputPresenter.slider.getValue();
        // The float is truncated toward zero, so 3.7f reaches the listener as 3.
        listenerHolder.onSliderValue((int) value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ItemHolder itemHolder = (ItemHolder) this.target;
        ArrayList arrayList = itemHolder.registrations;
        WindowInsetsCompat insetsImpl = insets;
        // Insets.min keeps the smaller value on each side; left 10 against left 0 gives 0.
        Insets insets2B = Insets.min(insetsImpl.getInsets(519), insetsImpl.getInsets(64));
        // The same combination for insets ignoring visibility, so both views are tracked.
        Insets insets2B2 = Insets.min(insetsImpl.getInsetsIgnoringVisibility(519), insetsImpl.getInsetsIgnoringVisibility(64));
        // Work happens only when either combined value differs from the cached one, which keeps
        // identical repeated dispatches from touching registrations.
        if (!insets2B.equals(itemHolder.insets) || !insets2B2.equals(itemHolder.insetsIgnoringVisibility)) {
            itemHolder.insets = insets2B;
            itemHolder.insetsIgnoringVisibility = insets2B2;
            // Registrations are walked from last to first.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ChildRegistration childRegistration = (ChildRegistration) arrayList.get(size);
                // Any registered item fails here with a cast error.
                for (int size2 = childRegistration.items.size() - 1; size2 >= 0; size2--) {
                    throw TextHelper.classCastFromList(size2, childRegistration.items);
                }
            }
        }
        // Returns the incoming insets unchanged, so they are not consumed here.
        return insets;
    }

    @Override // com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        // Forwards the initialization status and message to the target.
        com.applovin.impl.mediation.f.b((com.applovin.impl.u4) this.target, initializationStatus, str);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        // The continuation yields null, so a task chained on it carries no value.
        return null;
    }

    @Override
    public void a(com.applovin.impl.sdk.d.a aVar) {
        // Forwards the event to the target.
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.target, aVar);
    }

    @Override
    public void a(com.applovin.impl.v0.b bVar) {
        // Forwards the argument to the target.
        com.applovin.impl.v0.a((com.applovin.impl.v0) this.target, bVar);
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        // Kind 18 and kind 21 have their own branches, and any other kind takes the default
        // branch, which casts both objects to Void.
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 18:
                com.applovin.impl.e6.e((com.applovin.impl.e6) obj3, z, (com.applovin.impl.r2) obj, (Exception) obj2);
                break;
            case 21:
                com.applovin.impl.u4.c((com.applovin.impl.u4.a) obj3, z, obj, obj2);
                break;
            default:
                com.applovin.impl.y1.i((com.applovin.impl.y1) obj3, z, (Void) obj, (Void) obj2);
                break;
        }
    }

    @Override
    public Object a(Object obj) {
        // Passes the target and the argument, both cast to Long, to a static helper.
        return com.applovin.impl.w3.c((Long) this.target, (Long) obj);
    }
}
