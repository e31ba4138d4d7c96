/*
 * Holds no state. It implements several callback and converter interfaces, and five static
 * instances are exposed so each use site can pass one. Each interface method forwards its
 * arguments to a static method elsewhere or logs only when DebugFlags.enabled is set. The static
 * helpers cast Object parameters to platform types, read and write Configuration.colorMode, and
 * return accessibility action constants. Because every instance behaves the same, which shared
 * instance a caller passes makes no difference.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioProfile;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.inmobi.media.Ah;

import java.util.ConcurrentModificationException;
import java.util.List;

public final class CompatApi implements EventHandler, OnAdInspectorClosedListener, ResultConverter, Transformer2, OnFailureListener {
    /**
     * These five instances are interchangeable, since the class has no fields. The names only tell
     * apart the places that hand them out.
     */
    public static final CompatApi inspectorInstance = new CompatApi();
    public static final CompatApi tokenInstance = new CompatApi();
    public static final CompatApi failureInstance = new CompatApi();
    public static final CompatApi consumerInstance = new CompatApi();
    public static final CompatApi callbackInstance = new CompatApi();

    /**
     * Always throws and never returns normally.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    @Override
    public void handleEvents(com.android.billingclient.api.BillingResult eventData, List adModel) {
        Ah.b(eventData, adModel);
    }

    @Override
    public Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    @Override
    public Object apply(Object value) {
        return AppLovinNativeAdImpl.p((com.applovin.impl.j5) value);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (DebugFlags.enabled)
            Log.w("AppUpdateHandler", "Request failed with exception: " + e);
    }

    @Override
    public void onAdInspectorClosed(@Nullable AdInspectorError adInspectorError) {
        if (DebugFlags.enabled)
            Log.e("AdMobService", "Got error on ads inspector:" + adInspectorError);
    }

    /**
     * Configuration.colorMode exists only on newer API levels, so callers must check the SDK
     * version before calling this or setColorMode.
     */
    public static int getColorMode(@NonNull Configuration config) {
        return config.colorMode;
    }

    @NonNull
    public static AudioProfile toAudioProfile(@NonNull Object profile) {
        // An unchecked cast that throws ClassCastException if profile is not an AudioProfile.
        // AudioProfile also requires a newer API level.
        return (AudioProfile) profile;
    }

    public static void setColorMode(@NonNull Configuration config, int mode) {
        config.colorMode = mode;
    }

    /**
     * Does nothing when invoked.
     */
    public void onBackInvoked() {
    }

    /**
     * These casts throw ClassCastException on the wrong type. They also need an API level where
     * back-invocation classes exist.
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static OnBackInvokedDispatcher toBackDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    /**
     * Each getter returns a platform constant that is present only on newer API levels. Calling
     * any of them on an older device fails, so callers must check the SDK version first.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getTooltipShowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getTooltipHideAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getImeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getSetProgressAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }
}
