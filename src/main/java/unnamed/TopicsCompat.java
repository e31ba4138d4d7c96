/*
 * Static pass-through wrappers around newer Android platform APIs for topics requests,
 * accessibility nodes, velocity tracking, fling limits, media routes, text line height and
 * activity options. Each method makes one platform call, apart from the two topics builders.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.graphics.Rect;
import android.media.MediaRoute2Info;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.Set;

public abstract class TopicsCompat {
    /**
     * Throws NullPointerException when topicRequest is null, through getClass, and copies only its
     * shouldRecordObservation flag into the platform request along with a fixed ads SDK name.
     */
    public static GetTopicsRequest createTopicsRequest(GetTopicsRequest2 topicRequest) {
        topicRequest.getClass();
        GetTopicsRequest req = new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads").setShouldRecordObservation(topicRequest.shouldRecordObservation).build();
        req.getClass();
        return req;
    }

    /**
     * Leaves the observation flag at the builder's default; topicRequest is only null-checked.
     */
    public static GetTopicsRequest createTopicsRequestNoObservation(GetTopicsRequest2 topicRequest) {
        topicRequest.getClass();
        GetTopicsRequest req = new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads").build();
        req.getClass();
        return req;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * The platform returns the velocity computed by the last computeCurrentVelocity call on the
     * tracker for the given axis.
     */
    public static float getAxisVelocity(VelocityTracker velocityTracker, int i) {
        return velocityTracker.getAxisVelocity(i);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static Set getDeduplicationIds(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getDeduplicationIds();
    }

    /**
     * The limit is scaled for the given input device, axis and source, not taken as one fixed
     * value.
     */
    public static int getMaxFlingVelocity(ViewConfiguration config, int inputDeviceId, int axis, int source) {
        return config.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getMinFlingVelocity(ViewConfiguration config, int inputDeviceId, int axis, int source) {
        return config.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getRouteType(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getType();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * unit is a TypedValue complex unit, and size is in that unit.
     */
    public static void setLineHeightCompat(TextView textView, int unit, float size) {
        textView.setLineHeight(unit, size);
    }

    /**
     * Always turns identity sharing off; nothing here turns it on.
     */
    public static void disableShareIdentity(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
