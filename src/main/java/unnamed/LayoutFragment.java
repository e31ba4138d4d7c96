/*
 * Shows a single layout whose resource id travels in the "LAYOUT" argument, so it survives
 * fragment recreation; newInstance stores the id and onCreateView inflates it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that only shows a layout, given in its arguments.
 */
public final class LayoutFragment extends Fragment {

	public static LayoutFragment newInstance(int layoutId) {
		LayoutFragment fragment = new LayoutFragment();
		Bundle args = new Bundle();
		args.putInt("LAYOUT", layoutId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment manager.
		return inflater.inflate(requireArguments().getInt("LAYOUT"), container, false);
	}
}
