package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * View container of a dialog fragment: looks views up in the host container first, then in the dialog.
 */
public final class DialogViewLookup extends ViewContainer {
	public final DialogFragment fragment;
	public final HostedViewContainer host;

	public DialogViewLookup(DialogFragment fragment, HostedViewContainer host) {
		this.fragment = fragment;
		this.host = host;
	}

	@Override
	public final View findViewById(int viewId) {
		// The host is searched first while attached. A view it lacks is looked up in the dialog,
		// and the result is null when there is no dialog.
		if (this.host.isHostAttached()) {
			View view = this.host.findViewById(viewId);
			if (view != null)
				return view;
		}
		Dialog dialog = this.fragment.j0;
		return dialog == null ? null : dialog.findViewById(viewId);
	}

	@Override
	public final boolean isHostAttached() {
		// Reports attached when either the host is attached or the fragment's n0 is set.
		return this.host.isHostAttached() || this.fragment.n0;
	}
}
