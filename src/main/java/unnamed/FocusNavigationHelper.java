package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import com.google.android.gms.internal.ads.zzcvi;
import com.google.android.gms.internal.ads.zzebb;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.measurement.internal.zzae;
import com.google.protobuf.ByteString;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Helpers for moving focus between rectangles, finding parent activities, class boxing and range
 * checks, and the base of a metadata decoder and value writer.
 *
 */
public abstract class FocusNavigationHelper {
	// shared immutable empty array
	public static final Continuation2[] EMPTY_ARRAY = new Continuation2[0];

	public static final ExecutorProvider objectPool = new ExecutorProvider(16);

	public static final byte[] LEGACY_PREFIX_A = {48, 49, 53, 0};
	public static final byte[] LEGACY_PREFIX_B = {48, 49, 48, 0};
	public static final byte[] LEGACY_PREFIX_C = {48, 48, 57, 0};
	public static final byte[] LEGACY_PREFIX_D = {48, 48, 53, 0};
	public static final byte[] LEGACY_PREFIX_E = {48, 48, 49, 0};
	public static final byte[] LEGACY_PREFIX_F = {48, 48, 49, 0};
	public static final byte[] LEGACY_PREFIX_G = {48, 48, 50, 0};

	public static final zzcvi firstPool = new zzcvi();

	public static final zzebb secondPool = new zzebb();

	public static final zzgqc thirdPool = new zzgqc();

	public static zzae analyticsService;

	/**
	 * Checks whether rect2 overlaps rect1 on the axis perpendicular to the given direction.
	 */
	public static boolean isOverlappingInDirection(int direction, Rect rect1, Rect rect2) {
		// Edges are inclusive, so rectangles that only touch count as overlapping: spans 0 to 10
		// and 10 to 20 overlap.
		switch (direction) {
			case View.FOCUS_UP, View.FOCUS_DOWN -> {
				return rect2.right >= rect1.left && rect2.left <= rect1.right;
			}
			case View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
				return rect2.bottom >= rect1.top && rect2.top <= rect1.bottom;
			}
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				return false;
			}
		}
	}

	/**
	 * Checks whether rect1 beats rect2 as the next focus from source because only rect1 lies in the
	 * source's beam.
	 */
	public static boolean isBetterFocusCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
		// The beam is the source's extent on the axis perpendicular to the direction.
		boolean rect1InBeam = isOverlappingInDirection(direction, source, rect1);
		// rect1 has to lie in the beam and rect2 must not
		if (isOverlappingInDirection(direction, source, rect2) || !rect1InBeam) {
			return false;
		}

		// rect1 wins when rect2 is not entirely beyond the source in the given direction
		switch (direction) {
			// Arrow cases do not fall through. When a test fails, control leaves the switch and
			// continues below.
			case View.FOCUS_LEFT -> {
				if (source.left < rect2.right) return true;
			}
			case View.FOCUS_UP -> {
				if (source.top < rect2.bottom) return true;
			}
			case View.FOCUS_RIGHT -> {
				if (source.right > rect2.left) return true;
			}
			case View.FOCUS_DOWN -> {
				if (source.bottom > rect2.top) return true;
			}
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				return false;
			}
		}

		// for horizontal moves being in the beam is enough
		if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)
			return true;

		// otherwise rect1 must be nearer than the far edge of rect2
		int gap = getGapInDirection(direction, source, rect1);
		int farEdge;
		switch (direction) {
			case View.FOCUS_LEFT -> farEdge = source.left - rect2.left;
			case View.FOCUS_UP -> farEdge = source.top - rect2.top;
			case View.FOCUS_RIGHT -> farEdge = rect2.right - source.right;
			case View.FOCUS_DOWN -> farEdge = rect2.bottom - source.bottom;
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				return false;
			}
		}
		// A far edge of zero or less still lets a candidate touching the source win. Example: gap
		// 10 against far edge 30 gives true.
		return gap < Math.max(1, farEdge);
	}

	/**
	 * Checks whether rect2 lies in the given direction from rect1.
	 *
	 */
	public static boolean isPastInDirection(int direction, Rect rect1, Rect rect2) {
		// Example for FOCUS_LEFT: with rect1 spanning 50 to 100, rect2 spanning 0 to 60 is past.
		// Rect2 spanning 0 to 120 is not, since its right edge exceeds rect1's.
		switch (direction) {
			case View.FOCUS_LEFT -> {
				return (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left;
			}
			case View.FOCUS_UP -> {
				return (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top;
			}
			case View.FOCUS_RIGHT -> {
				return (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right;
			}
			case View.FOCUS_DOWN -> {
				return (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom;
			}
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				return false;
			}
		}
	}

	/**
	 * Returns the gap between rect1 and rect2 along the given direction, at least zero.
	 *
	 */
	public static int getGapInDirection(int direction, Rect rect1, Rect rect2) {
		return switch (direction) {
			// Overlapping rectangles give 0: moving up with rect1.top 50 and rect2.bottom 60
			// yields 0, not -10.
			case View.FOCUS_UP -> Math.max(0, rect1.top - rect2.bottom);
			case View.FOCUS_DOWN -> Math.max(0, rect2.top - rect1.bottom);
			case View.FOCUS_LEFT -> Math.max(0, rect1.left - rect2.right);
			case View.FOCUS_RIGHT -> Math.max(0, rect2.left - rect1.right);
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				yield 0;
			}
		};
	}

	/**
	 * Returns the distance between the centres of both rectangles on the axis perpendicular to the
	 * given direction.
	 *
	 */
	public static int getCenterDistanceInDirection(int direction, Rect source, Rect dest) {
		return switch (direction) {
			// Centres use integer halves: spans 0 to 10 and 20 to 31 have centres 5 and 25, so the
			// distance is 20.
			case View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs((source.left + source.width() / 2)
					- (dest.left + dest.width() / 2));
			case View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs((source.top + source.height() / 2)
					- (dest.top + dest.height() / 2));
			default -> {
				Failures.throwIllegalArgument("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
				yield 0;
			}
		};
	}

	/**
	 * Utility method for checking whether the given size is valid.
	 */
	public static void checkNonNegative(String name, long size) {
		// Zero passes; only negative values fail.
		if (size < 0) {
			throw new IllegalArgumentException(name + " (" + size + ") must be >= 0");
		}
	}

	/**
	 * Closes the given closeable, if any. With a parent exception, a failure on close is added to
	 * it as suppressed instead of being thrown.
	 *
	 */
	public static final void closeQuietly(Closeable closeable, Throwable parentException) throws IOException {
		// A null closeable is ignored. Without a parent exception a close failure propagates. With
		// one, any Throwable from close is attached to it and swallowed, so the parent stays the
		// primary error.
		if (closeable != null) {
			if (parentException == null) {
				closeable.close();
			} else {
				try {
					closeable.close();
				} catch (Throwable closeException) {
					PlatformUtils.addSuppressedException(parentException, closeException);
				}
			}
		}
	}

	/**
	 * Returns the value if it falls in the range from zero to a maximum value and if not, returns one
	 * of the ends of the range.
	 *
	 */
	public static int coerceIn(int value, int max) {
		// A negative max is an empty range and is rejected. Example with max 10: 15 gives 10 and
		// -3 gives 0.
		if (max >= 0) {
			return value < 0 ? 0 : (value > max ? max : value);
		} else {
			Failures.throwIllegalArgument(TextHelper.concatWithInt("Cannot coerce value to an empty range: maximum ",
					max, " is less than minimum 0."));
			return 0;
		}
	}

	/**
	 * Returns the Java class behind the given handle.
	 */
	public static final Class getJavaClass(KClass handle) {
		// The handle has to be a ClassBasedDeclarationContainer, or the cast throws ClassCastException.
		Class clazz = ((ClassBasedDeclarationContainer) handle).getJClass();
		return clazz;
	}

	/**
	 * Returns the Java class behind the given handle, with primitive types boxed.
	 */
	public static final Class getBoxedClass(KClass handle) {
		Class original = ((ClassBasedDeclarationContainer) handle).getJClass();
		if (original.isPrimitive()) {
			// Primitive types, including void, map by name to their wrapper; reference types are
			// returned unchanged.
			switch (original.getName()) {
				case "double":
					return Double.class;
				case "float":
					return Float.class;
				case "int":
					return Integer.class;
				case "boolean":
					return Boolean.class;
				case "char":
					return Character.class;
				case "short":
					return Short.class;
				case "byte":
					return Byte.class;
				case "long":
					return Long.class;
				case "void":
					return Void.class;
			}
		}
		return original;
	}

	/**
	 * Creates a proxy implementing the given interface, or returns null without a handler.
	 *
	 */
	public static Object createProxy(Class clazz, InvocationHandler handler) {
		if (handler == null) {
			return null;
		} else {
			// Uses this class's loader, so the interface must be visible to it. newProxyInstance
			// rejects a class that is not an interface with IllegalArgumentException.
			Object object = Proxy.newProxyInstance(FocusNavigationHelper.class.getClassLoader(),
					new Class[]{clazz}, handler);
			return clazz.cast(object);
		}
	}

	/**
	 * The activity's own answer wins. A missing current activity becomes an
	 * IllegalArgumentException; a bad parent name in the manifest is logged and yields null.
	 */
	public static Intent getParentIntent(FragmentActivity context) {
		Intent intent = context.getParentActivityIntent();
		if (intent != null) {
			return intent;
		}
		String parentActivity;
		try {
			parentActivity = getParentActivityName(context, context.getComponentName());
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
		if (parentActivity == null) {
			return null;
		}
		ComponentName target = new ComponentName(context, parentActivity);
		try {
			if (getParentActivityName(context, target) == null) {
				// A parent that has no parent of its own is opened with a main launcher intent.
				return Intent.makeMainActivity(target);
			}
			return new Intent().setComponent(target);
		} catch (PackageManager.NameNotFoundException e2) {
			Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" +
					parentActivity + "' in manifest");
			return null;
		}
	}

	public static Intent getParentIntentForName(FragmentActivity context,
										 ComponentName currentActivity) throws PackageManager.NameNotFoundException {
		// Like getParentIntent, but resolves the parent in the given activity's package and lets
		// NameNotFoundException propagate.
		String parentActivity = getParentActivityName(context, currentActivity);
		if (parentActivity == null) {
			return null;
		}
		ComponentName target =
				new ComponentName(currentActivity.getPackageName(), parentActivity);
		if (getParentActivityName(context, target) == null) {
			return Intent.makeMainActivity(target);
		}
		return new Intent().setComponent(target);
	}

	public static String getParentActivityName(Context context, ComponentName activityName)
			throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		ActivityInfo info;
		// meta data and disabled components, on newer releases also direct boot ones
		if (Build.VERSION.SDK_INT >= 29) {
			info = pm.getActivityInfo(activityName, 269222528);
		} else if (Build.VERSION.SDK_INT >= 24) {
			info = pm.getActivityInfo(activityName, 787072);
		} else {
			info = pm.getActivityInfo(activityName, 640);
		}
		// The manifest attribute wins over the meta-data entry.
		if (info.parentActivityName != null) {
			return info.parentActivityName;
		}
		if (info.metaData == null) {
			return null;
		}
		String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
		if (parentActivity != null) {
			// A leading dot makes the name relative to the context's package: ".Main" becomes the
			// package name followed by ".Main".
			if (parentActivity.charAt(0) == '.') {
				return context.getPackageName() + parentActivity;
			}
			return parentActivity;
		}
		return null;
	}

	/**
	 * Returns the range's bounds with the given positive step, negated when the range's own step
	 * is not positive.
	 */
	public static IntProgression withStep(IntRange range, int step) {
		if (step <= 0) {
			throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
		}
		// The result follows the range's direction: step 2 on a range with step -1 becomes -2.
		int signedStep = range.getStep() <= 0 ? -step : step;
		return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), signedStep);
	}

	/**
	 * Returns a range from this value up to but excluding the specified value.
	 *
	 */
	public static IntRange intRangeUntil(int from, int until) {
		// until - 1 would wrap for Integer.MIN_VALUE, so that case returns the empty span.
		// Example: from 0 until 5 gives 0 to 4 with step 1.
		if (until <= Integer.MIN_VALUE) {
			IntRange empty = IntRange.Companion.getEMPTY();
			return IntRange.Companion.getEMPTY();
		} else {
			return new IntRange(from, until - 1);
		}
	}

	/**
	 * Clamps the value to the range of plus or minus 4611686018427387903.
	 */
	public static long clampLong(long value) {
		if (value < -4611686018427387903L) {
			return -4611686018427387903L;
		} else {
			return value > 4611686018427387903L ? 4611686018427387903L : value;
		}
	}

	/**
	 * Fails when toIndex is greater than size.
	 */
	public static final void checkToIndex(final int toIndex, final int size) {
		// A toIndex equal to size is accepted, since it is an exclusive end.
		if (toIndex > size)
			throw new IndexOutOfBoundsException(StringUtil.concat("toIndex (", toIndex, ") is greater than size (", size, ")."));
	}

	public Metadata parseMetadata(MetadataInputBuffer metadataInputBuffer) {
		ByteBuffer buffer = metadataInputBuffer.data;
		// The decoder receives the whole buffer. It must start at position 0 with an accessible
		// backing array at offset 0, so array indices match buffer positions.
		Checks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
		return decodeMetadata(metadataInputBuffer, buffer);
	}

	public abstract Metadata decodeMetadata(MetadataInputBuffer inputBuffer, ByteBuffer inputByteBuffer);

	public abstract void writeBytes(ByteString bytes);

	public abstract void writeDouble(double value);

	public abstract void writeEndMarker();

	public abstract void writeLong(long value);

	public abstract void writeString(String value);
}
