package it.selvitia.util.appcompat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import unnamed.ActivityAction;
import unnamed.DialogResultAction;
import unnamed.InsetsActivity;
import unnamed.PendingDialogShow;

/**
 * A DialogFragment whose actions are delivered to the activity when the activity is ready.
 * Use this to avoid an IllegalStateException when showing a DialogFragment while
 * the activity is not able to accept it.
 */
public abstract class XAppCompatDialogFragment extends AppCompatDialogFragment {
	/**
	 * @return true if the action was run synchronously
	 */
	public final boolean runWhenActivityReady(ActivityAction action) {
		InsetsActivity activity = (InsetsActivity) getActivity();

		// With no activity attached, the action is dropped and false is returned.
		if (activity == null) {
			return false;
		} else {
			DialogResultAction resultAction = new DialogResultAction(this, action, 1);
			// When the stateSaved flag is false the action runs now. Otherwise it waits in the view
			// model's pending actions.
			if (!activity.stateSaved) {
				resultAction.onResult(activity);
				return true;
			} else {
				activity.viewModel.pendingActions.add(resultAction);
				return false;
			}
		}
	}

	/**
	 * @return true if the dialog was shown synchronously
	 */
	public final boolean showDialogWhenReady(InsetsActivity activity, String tag, Bundle args) {
		PendingDialogShow pendingDialogShow = new PendingDialogShow(this, args, tag);

		// Same rule as runWhenActivityReady: the dialog is shown now only while the stateSaved flag
		// is false.
		if (!activity.stateSaved)
		{
			pendingDialogShow.show(activity);
			return true;
		}
		else
		{
			activity.viewModel.pendingActions.add(pendingDialogShow);

			return false;
		}
	}
}
