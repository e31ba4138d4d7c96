/*
 * Contract for taking part in nested scrolling: accepting a scroll, getting distances before and
 * after the target consumes them, and stopping, with a type on each call.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
	boolean onStartNestedScroll(View child, View target, int axes, int type);

	void onNestedScrollAccepted(View child, View target, int axes, int type);

	void stopNestedScroll(int type, View target);

	void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

	void onNestedPreScroll(View target, int dx, int dy, int[] parentConsumed, int type);
}
