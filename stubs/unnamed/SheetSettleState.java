/** Stand-in: AndroidX/Material internals: settle step of a bottom sheet: the material BottomSheetBehavior it drives, the state it settles to, and whether its step (TaskRunnable kind 4) is posted. */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Settle step of a bottom sheet: the material BottomSheetBehavior it drives, the state it settles
 * to, and whether its step (TaskRunnable kind 4) is posted.
 */
public final class SheetSettleState {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean settlePosted;
    private final TaskRunnable step = new TaskRunnable(4, this);

    public SheetSettleState(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /** Posts the step again on the next animation frame, unless it is posted already. */
    public void continueSettlingToState(int state) {
        targetState = state;
        if (!settlePosted) {
            view.postOnAnimation(step);
            settlePosted = true;
        }
    }

    /** The behavior's drag helper (package-private in the library), or null. */
    public static ViewDragHelper dragHelperOf(BottomSheetBehavior behavior) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            return (ViewDragHelper) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the behavior's state without moving the sheet (package-private in the library). */
    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        try {
            Method method = BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
            method.setAccessible(true);
            method.invoke(behavior, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
