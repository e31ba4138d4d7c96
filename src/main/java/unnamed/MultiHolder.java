/*
 * Behaves in many different ways, chosen by an int type tag and one target object; each
 * constructor or wrap sets both. Each interface method casts target to the type it needs, so
 * calling a method on a holder whose target has another type fails with ClassCastException. The
 * int constructor builds the target for some tags and a composite schema factory for the rest,
 * while other constructors wrap a gesture detector, audio attributes, a flag, a string array, a
 * text helper, content info or a class preference. The methods forward view calls to
 * AdComponentFrameLayout, log breadcrumbs, serialize JSON, allocate job ids, handle billing setup,
 * apply window insets and merge records into a state flow.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.work.impl.model.Preference;
import androidx.work.impl.WorkDatabase;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiHolder implements MenuPresenter, AdComponentViewParentApi, ViewHostApi, ViewEventListener, LifecycleListener, MenuProvider, ResultCallback, SuccessContinuation, DataListener, Supplier2, SampleSource, androidx.core.view.OnApplyWindowInsetsListener {
	/**
	 * Fallback factory, used when the reflective DescriptorMessageInfoFactory lookup throws.
	 */
	public static final MessageInfoFactory defaultOne;

	/**
	 * Paired with ExceptionKey.key as the key array of the type 3 ContextHolder.
	 */
	public static final BytePolicy zeroPolicy;

	public final int type;

	/**
	 * Not final: registerBreadcrumbHandler replaces it later, and type 11 leaves it null at
	 * construction.
	 */
	public Object target;


	static {
		defaultOne = new MessageInfoFactory(1);
		zeroPolicy = new BytePolicy((byte) 0, 9);
	}

	public MultiHolder(int i) {
		SchemaInfoFactory descriptorMessageInfoFactory;
		this.type = i;
		switch (i) {
			case 3:
				int value = Constants2.value;
				Key[] keys = new Key[]{ExceptionKey.key, zeroPolicy};
				ContextHolder holder = new ContextHolder(11, keys);
				this.target = holder;
				return;
			case 4:
				// API 26 and up get an ExploreHelper and lower levels get an
				// AccessibilityDelegateBase; both receive this holder.
				if (Build.VERSION.SDK_INT >= 26) {
					this.target = new ExploreHelper(this);
					return;
				} else {
					this.target = new AccessibilityDelegateBase(this);
					return;
				}
			case 11:
				return;
			case 14:
				this.target = new SetBuilder();
				return;
			case 17:
				this.target = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Defaults.EMPTY);
				return;
			case 29:
				// With accessOrder true, each get moves an entry to the end, so iteration runs
				// from the least to the most recently used entry.
				this.target = new LinkedHashMap(0, 0.75f, true);
				return;
			case 0:
			case 1:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			case 13:
			case 15:
			case 16:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			default:
				try {
					// The static getInstance is found by reflection, so this works whether or not
					// that class is present; any exception, including ClassNotFoundException,
					// selects defaultOne.
					descriptorMessageInfoFactory = (SchemaInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", (Class[]) null).invoke((Object) null, (Object[]) null);
				} catch (Exception unused) {
					descriptorMessageInfoFactory = defaultOne;
				}
				SchemaInfoFactory[] factories = new SchemaInfoFactory[]{MessageInfoFactory.instance, descriptorMessageInfoFactory};
				CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory();
				compositeMessageInfoFactory.factories = factories;
				Charset charset = TextCharsets.DEFAULT;
				this.target = compositeMessageInfoFactory;
				return;
		}
	}

	/**
	 * A non-null obj gives a type 27 holder; null goes to throwNullPointer with the message, and
	 * the null return is reached only if that helper returns.
	 */
	public static MultiHolder wrap(Object obj) {
		boolean z = true;
		if (obj == null) {
			z = false;
		}
		if (z) {
			return new MultiHolder(27, obj);
		}
		ThrowingHelper.throwNullPointer("instance cannot be null");
		return null;
	}

	/**
	 * Each bundle key maps to its value inside "parameters". For example, a bundle {item=3} with
	 * str "buy" yields {"name":"buy","parameters":{"item":3}}, with keys in no fixed order.
	 */
	public static String bundleToJson(Bundle bundle, String str) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parameters = new JSONObject();
		for (String key : bundle.keySet()) {
			parameters.put(key, bundle.get(key));
		}
		jsonObject.put("name", str);
		jsonObject.put("parameters", parameters);
		return jsonObject.toString();
	}

	@Override
	public void registerBreadcrumbHandler(AnalyticsReceiver analyticsReceiver) {
		this.target = analyticsReceiver;
		// Level 3 is Log.DEBUG, so the line is written only when debug logging is enabled for the
		// tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
		}
	}


	@Override
	public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, i, layoutParams);
	}

	@Override
	public void bringChildToFront(View view) {
		AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
	}

	public NodeInfoWrapper getItem(int position) {
		return null;
	}

	@Override
	public void logBreadcrumb(Bundle bundle, String str) {
		AnalyticsReceiver analyticsReceiver = (AnalyticsReceiver) this.target;
		if (analyticsReceiver != null) {
			try {
				// The JSON gets the "$A$:" prefix, and the task is queued on the receiver's worker
				// executor with the milliseconds elapsed since the receiver's startTime.
				String str2 = "$A$:" + bundleToJson(bundle, str);
				FrameStore receiverState = analyticsReceiver.state;
				receiverState.worker.executor.submit(new ExecutorCallTask(receiverState, System.currentTimeMillis() - receiverState.startTime, str2));
			} catch (JSONException unused) {
				Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
			}
		}
	}

	public String serialize(Object obj) {
		StringWriter stringWriter = new StringWriter();
		try {
			// The emitter shares the registry's serializers, deserializers, null adapter and
			// serializeNulls flag, so output follows that registry's rules.
			JsonEmitter jsonEmitter = new JsonEmitter(stringWriter, ((TypeAdapterRegistry) this.target).serializers, ((TypeAdapterRegistry) this.target).deserializers, ((TypeAdapterRegistry) this.target).nullAdapter, ((TypeAdapterRegistry) this.target).serializeNulls);
			jsonEmitter.write(obj);
			jsonEmitter.finish();
			jsonEmitter.out.flush();
		} catch (IOException unused) {
		}
		return stringWriter.toString();
	}

	/**
	 * Scans the preference's RecentEntry list in order and returns the first match; Objects.equals
	 * lets a null str match a null key, and -1 means no match.
	 */
	public int indexOfKey(String str) {
		ArrayList arrayList = (ArrayList) ((ClassPreference) this.target).value;
		for (int i = 0; i < arrayList.size(); i++) {
			if (Objects.equals(str, ((RecentEntry) arrayList.get(i)).key)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void setContentView(Object rootComponent) {
		LifecycleOwner lifecycleOwner = (LifecycleOwner) rootComponent;
		DialogFragment dialogFragment = (DialogFragment) this.target;
		if (lifecycleOwner != null) {
			// Acts only for a non-null owner while showsDialog is on. A view with no parent
			// becomes the dialog's content view, or nothing happens when there is no dialog; a
			// view that already has a parent goes to throwIllegalState.
			if (dialogFragment.getShowsDialog()) {
				View view = dialogFragment.requireView();
				if (view.getParent() == null) {
					if (dialogFragment.getDialog() != null) {
						if (android.util.Log.isLoggable("FragmentManager", 3)) {
							Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
						}
						dialogFragment.getDialog().setContentView(view);
						return;
					}
					return;
				}
				FlexibleAdapter.throwIllegalState("DialogFragment can not be attached to a container view");
			}
		}
	}

	@Override
	public Object get() {
		// Type 20 takes a Context from the Lazy target and returns its package name, sending null
		// to throwNullPointer; every other type returns target itself.
		switch (this.type) {
			case 20:
				String packageName = ((Context) ((Lazy) this.target).get()).getPackageName();
				if (packageName == null) {
					ThrowingHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
				}
				return packageName;
			default:
				return this.target;
		}
	}

	public NodeInfoWrapper getEntry(int index) {
		return null;
	}

	@Override
	public boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
		ActionMenuView actionMenuView = (ActionMenuView) this.target;
		// LibraryAccess reads private fields by name, so these lookups depend on the field names
		// inside the library classes.
		ActionMenuHolder toolbarTitleDelegate = (ActionMenuHolder) LibraryAccess.get(actionMenuView, "mOnMenuItemClickListener");
		if (toolbarTitleDelegate != null) {
			Toolbar toolbar = (Toolbar) ((LayoutChangeCallback) toolbarTitleDelegate).target;
			// The registered handlers get the item first; the old presenter only when none of them takes it
			Iterator iterator = ((CopyOnWriteArrayList) LibraryAccess.get(LibraryAccess.get(toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
			boolean handled;
			while (true) {
				if (!iterator.hasNext()) {
					MenuPresenterRef toolbarOldActionMenuPresenterRef = (MenuPresenterRef) LibraryAccess.get(toolbar, "mOnMenuItemClickListener");
					// The toolbar's old listener is asked only after no provider returned true;
					// with no such listener the click counts as unhandled.
					handled = toolbarOldActionMenuPresenterRef != null ? ((MenuWrapper) ((MultiTypeHolder) toolbarOldActionMenuPresenterRef).delegate).callback.onMenuItemSelected(0, menuItem) : false;
					break;
				}
				if (((MenuItemHandler) iterator.next()).onMenuItemSelected(menuItem)) {
					handled = true;
					break;
				}
			}
			if (handled) {
				return true;
			}
		}
		return false;
	}

	public StateRecord currentState() {
		return (StateRecord) ((kotlinx.coroutines.flow.MutableStateFlow) this.target).getValue();
	}

	/**
	 * Returns the stored counter and writes counter + 1 in one transaction, wrapping
	 * Integer.MAX_VALUE to 0. The lock on MultiHolder.class keeps two callers in this process from
	 * reading the same value.
	 */
	public int nextJobId(int i) {
		int i2;
		int intValue;
		synchronized (MultiHolder.class) {
			WorkDatabase workDatabase = (WorkDatabase) this.target;
			workDatabase.beginTransaction();
			try {
				Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
				// A missing preference counts as 0.
				intValue = storedId != null ? storedId.intValue() : 0;
				if (intValue == Integer.MAX_VALUE) {
					i2 = 0;
				} else {
					i2 = intValue + 1;
				}
				workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(i2)));
				workDatabase.setTransactionSuccessful();
			} finally {
				workDatabase.endTransaction();
			}
			// A value outside 0..i resets the stored counter to 1 and returns 0. For example, with
			// 7 stored and i = 5, 8 is written first, then 7 > 5 rewrites it to 1 and 0 is
			// returned.
			if (intValue < 0 || intValue > i) {
				((WorkDatabase) this.target).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
				intValue = 0;
			}
		}
		return intValue;
	}

	public void flush() {
		((EngineHolder) this.target).engine.drain();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		switch (this.type) {
			case 9:
				// Type 9 copies the bottom, left and right system-window insets into the target,
				// calls update, and returns the insets unchanged; the top inset is not copied.
				InsetsTarget insetsTarget = (InsetsTarget) this.target;
				insetsTarget.bottom = windowInsetsCompat.getSystemWindowInsetBottom();
				insetsTarget.left = windowInsetsCompat.getSystemWindowInsetLeft();
				insetsTarget.right = windowInsetsCompat.getSystemWindowInsetRight();
				insetsTarget.update();
				return windowInsetsCompat;
			default:
				WindowInsetsCompat windowInsetsCompatImpl = windowInsetsCompat;
				CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
				// All work is skipped when the insets equal the last ones stored in mLastInsets.
				if (!Objects.equals(LibraryAccess.get(coordinatorLayout, "mLastInsets"), windowInsetsCompat)) {
					LibraryAccess.set(coordinatorLayout, "mLastInsets", windowInsetsCompat);
					boolean z = false;
					// A positive top inset turns on the status bar background. willNotDraw is set
					// only when there is neither that background nor a view background.
					boolean z2 = windowInsetsCompat.getSystemWindowInsetTop() > 0;
					LibraryAccess.set(coordinatorLayout, "mDrawStatusBarBackground", z2);
					if (!z2 && coordinatorLayout.getBackground() == null) {
						z = true;
					}
					coordinatorLayout.setWillNotDraw(z);
					// Each fitsSystemWindows child that has a Behavior may consume the insets; the
					// loop stops at the first consumption, so later children receive nothing.
					if (!windowInsetsCompatImpl.isConsumed()) {
						int childCount = coordinatorLayout.getChildCount();
						int i2 = 0;
						while (true) {
							if (i2 < childCount) {
								View childAt = coordinatorLayout.getChildAt(i2);
								WeakHashMap weakHashMap = ViewSupport.viewMap;
								if (childAt.getFitsSystemWindows()) {
									CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
									if (behavior != null) {
										windowInsetsCompatImpl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, windowInsetsCompatImpl);
										if (windowInsetsCompatImpl.isConsumed()) {
											break;
										}
									}
								}
								i2++;
							} else {
								break;
							}
						}
					}
					coordinatorLayout.requestLayout();
				}
				return windowInsetsCompatImpl;
		}
	}

	public boolean performAction(int i, int i2, Bundle args) {
		return false;
	}

	@Override
	public void onAttachedToWindow() {
		AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
	}

	@Override
	public void onBillingServiceDisconnected() {
		// Locking the connection keeps this update and the listener call from interleaving with
		// onBillingSetupFinished.
		synchronized ((BillingConnection) this.target) {
			if (DebugFlags.enabled) {
				Log.d("BillingClient.Manager", "Billing service disconnected.");
			}
			BillingConnection billingConnection = (BillingConnection) this.target;
			billingConnection.connected = false;
			((NoAdsBillingManager) billingConnection.listener).onBillingServiceDisconnected();
		}
	}

	@Override
	public void onBillingSetupFinished(SetupResult setupResult) {
		synchronized ((BillingConnection) this.target) {
			if (DebugFlags.enabled) {
				Log.d("BillingClient.Manager", "Setup finished. Result: " + setupResult);
			}
			((NoAdsBillingManager) ((BillingConnection) this.target).listener).onBillingSetupFinished(setupResult.responseCode);
			// A non-zero response code leaves the connection disconnected and drops the queued
			// tasks. Code 0 marks it connected, runs each queued Runnable in order while still
			// holding the lock, and then clears the queue.
			if (setupResult.responseCode != 0) {
				BillingConnection billingConnection = (BillingConnection) this.target;
				try {
					billingConnection.connected = false;
					billingConnection.pendingTasks = null;
				} catch (Throwable th) {
					throw new IllegalMonitorStateException();
				}
			} else {
				BillingConnection billingConnection2 = (BillingConnection) this.target;
				billingConnection2.connected = true;
				ArrayList arrayList = (ArrayList) billingConnection2.pendingTasks;
				if (arrayList != null) {
					int i = 0;
					int size = arrayList.size();
					while (i < size) {
						Object obj = arrayList.get(i);
						i++;
						((Runnable) obj).run();
					}
				}
				((BillingConnection) this.target).pendingTasks = null;
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
	}

	@Override
	public void onMeasure(int i, int i2) {
		AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, i, i2);
	}

	@Override
	public void onVisibilityChanged(View view, int i) {
		AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, i);
	}

	@Override
	public void onWindowFocusChanged(boolean z) {
		AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, z);
	}

	public void updateState(StateRecord stateRecord) {
		Object obj;
		// getClass() throws NullPointerException on a null record before the flow is read.
		stateRecord.getClass();
		kotlinx.coroutines.flow.MutableStateFlow qVar = (kotlinx.coroutines.flow.MutableStateFlow) target;
		while (true) {
			Object current = qVar.getValue();
			StateRecord stateRecord2 = (StateRecord) current;
			// A ThrowableWrapper or the EMPTY default is replaced by the new record. A StateValue
			// keeps whichever record has the higher version, with ties keeping the current one;
			// for example, current 3 against new 5 takes the new record, and against new 3 keeps
			// the current. An ErrorRecord is kept, and any other type calls DevLog.fail and
			// returns without writing.
			if ((stateRecord2 instanceof ThrowableWrapper) || ObjectUtils.equal(stateRecord2, Defaults.EMPTY)) {
				obj = stateRecord;
			} else if (stateRecord2 instanceof StateValue) {
				obj = stateRecord.version > stateRecord2.version ? stateRecord : stateRecord2;
			} else if (stateRecord2 instanceof ErrorRecord) {
				obj = stateRecord2;
			} else {
				DevLog.fail();
				return;
			}
			// Nulls are mapped to the coroutines NULL symbol, the form in which the flow stores
			// null.
			kotlinx.coroutines.internal.Symbol noValue = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
			if (current == null) {
				current = noValue;
			}
			if (obj == null) {
				obj = noValue;
			}
			// compareAndSet fails if another thread changed the value after it was read; the loop
			// then re-reads and merges again.
			if (qVar.compareAndSet(current, obj)) {
				return;
			}
		}
	}

	@Override
	public void updateMenu(MenuBuilder menuBuilder) {
		// Forwards to the presenter held in target's mMenuBuilderCallback field, and does nothing
		// when that field is null.
		MenuPresenter menuPresenter = (MenuPresenter) LibraryAccess.get(target, "mMenuBuilderCallback");
		if (menuPresenter != null) {
			menuPresenter.updateMenu(menuBuilder);
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, layoutParams);
	}

	@Override
	public void setMeasuredDimension(int i, int i2) {
		AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, i, i2);
	}

	@Override
	public Task then(Object obj) {
		WindowedPolicy windowedPolicy = (WindowedPolicy) obj;
		PlaybackRequestBuilder playbackRequestBuilder = (PlaybackRequestBuilder) this.target;
		// Null settings log a warning and complete with a null result without touching the
		// controller.
		if (windowedPolicy == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
			return Tasks.forResult((Object) null);
		}
		com.google.firebase.crashlytics.internal.common.a controller = (com.google.firebase.crashlytics.internal.common.a) playbackRequestBuilder.controller;
		com.google.firebase.crashlytics.internal.common.a.a(controller);
		controller.m.A(null, controller.e.a);
		controller.q.trySetResult((Object) null);
		return Tasks.forResult((Object) null);
	}

	@Override
	public String toString() {
		switch (this.type) {
			case 24:
				StringBuilder sb = new StringBuilder();
				String[] strArr = (String[]) this.target;
				// The array holds alternating names and values, and each pair prints as "name:
				// value" on its own line. For example, ["a","1","b","2"] gives "a: 1\nb: 2\n", and
				// a trailing unpaired element is left out.
				int length = strArr.length / 2;
				for (int i = 0; i < length; i++) {
					int index = i * 2;
					sb.append(index >= 0 && index < strArr.length ? strArr[index] : null);
					sb.append(": ");
					index++;
					sb.append(index >= 0 && index < strArr.length ? strArr[index] : null);
					sb.append("\n");
				}
				return sb.toString();
			default:
				return super.toString();
		}
	}

	@Override
	public void addView(View view) {
		AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
	}

	@Override
	public void addView(View view, int i) {
		AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, i);
	}

	@Override
	public void addView(View view, ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, layoutParams);
	}

	@Override
	public void addView(View view, int i, int i2) {
		AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, i, i2);
	}

	public MultiHolder(Context context, GestureDetector.OnGestureListener onGestureListener) {
		this.type = 22;
		this.target = new GestureDetector(context, onGestureListener, null);
	}

	public MultiHolder(AudioConfig audioConfig) {
		this.type = 8;
		AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
		int sdkInt = DeviceInfo.SDK_INT;
		// The API 29 and 32 extras are applied only at those levels, read from DeviceInfo.SDK_INT.
		if (sdkInt >= 29) {
			AudioAttributesApi29.apply(builder, 1);
		}
		if (sdkInt >= 32) {
			AudioAttributesApi32.apply(builder, 0);
		}
		this.target = builder.build();
	}

	public MultiHolder(boolean z) {
		this.type = 7;
		this.target = new AtomicBoolean(z);
	}

	public MultiHolder(SnapshotList snapshotList) {
		this.type = 24;
		ArrayList arrayList = snapshotList.items;
		// toArray gives a new array, so later changes to the snapshot's list do not reach this
		// holder.
		this.target = (String[]) arrayList.toArray(new String[arrayList.size()]);
	}

	public MultiHolder(int i, Object obj) {
		this.type = i;
		this.target = obj;
	}

	public MultiHolder(TextView textView) {
		this.type = 19;
		this.target = new TextViewHelper(textView);
	}

	public MultiHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.type = 26;
		// API 25 and up use ContentInfoApi25; earlier levels use ContentInfoLegacy, which also
		// receives the type tag 26.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new ContentInfoApi25(contentUri, description, linkUri);
		} else {
			this.target = new ContentInfoLegacy(contentUri, description, linkUri, type);
		}
	}

	public MultiHolder(InstrumentScreenState context) {
		this.type = 2;
		DelayTypeCapture typeCapture = new DelayTypeCapture();
		ArrayList arrayList = new ArrayList();
		Type type = typeCapture.type;
		// The preference is stored under "bluetooth_device_delays" with the element type captured
		// by DelayTypeCapture and a new empty list.
		this.target = new ClassPreference(context, type, "bluetooth_device_delays", arrayList);
	}
}
