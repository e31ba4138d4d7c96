/*
 * Static wrappers around Android APIs added in newer platform levels. getRoundedCornerInfo and
 * createWeightedTypeface check for API 31 themselves and return null below it. The telephony
 * probe, mock-location check and notification action call make no level check, so callers must
 * gate them. The probe turns any RuntimeException into state 5 on the progress task.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.RoundedCorner;

public abstract class SystemCompat {
	// Registers and immediately unregisters a telephony callback; failures report state 5.
	public static void listenPhoneState(Context context, ProgressEventTask progressEventTask) {
		try {
			final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			manager.getClass();

			final TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(0, progressEventTask);

			manager.registerTelephonyCallback(context.getMainExecutor(), callback);
			manager.unregisterTelephonyCallback(callback);
		} catch (RuntimeException e) {
			ProgressEventTask.notifyState(progressEventTask, 5);
		}
	}


	public static RoundedCornerInfo getRoundedCornerInfo(int cornerPosition, Display display) {
		if (Build.VERSION.SDK_INT >= 31) {
			final RoundedCorner roundedCorner = display.getRoundedCorner(cornerPosition);
			if (roundedCorner != null) {
				final int position = roundedCorner.getPosition();
				int rcPosition;
				// Platform positions 0 to 3 map to the same value. Any other value goes to
				// throwIllegalArgument with "Invalid position: " plus the number, and null is
				// returned if that call comes back.
				if (position != 0) {
					if (position == 1) {
						rcPosition = 1;
					} else if (position == 2) {
						rcPosition = 2;
					} else if (position == 3) {
						rcPosition = 3;
					} else {
						FlexibleAdapter.throwIllegalArgument(TextHelper.appendInt(position, "Invalid position: "));
						return null;
					}
				} else {
					rcPosition = 0;
				}

				final int radius = roundedCorner.getRadius();
				final Point center = roundedCorner.getCenter();
				return new RoundedCornerInfo(rcPosition, radius, center);
			}
		}
		return null;

	}


	public static boolean isMockLocation(Location location) {
		return location.isMock();
	}

	public static Typeface createWeightedTypeface(Configuration configuration, Typeface typeface) {
		if (Build.VERSION.SDK_INT >= 31) {
			final int override = UriErrors.getFontWeightAdjustment(configuration);
			// An adjustment of Integer.MAX_VALUE or 0, or a null typeface, yields null. Otherwise
			// weight 400 with adjustment 300 becomes 700, clamped with bounds 1 and 1000, and the
			// italic style is kept.
			if (override != Integer.MAX_VALUE && override != 0 && typeface != null) {
				return Typeface.create(typeface, SpanUtils.clamp(typeface.getWeight() + UriErrors.getFontWeightAdjustment(configuration), 1, 1000), typeface.isItalic());
			}
		}
		return null;
	}

	public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
		builder.setAuthenticationRequired(false);
	}

}
