package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.selvitia.midi.MidiActivityMain;

/**
 * Puts a {@link ContainerConfig} on the main screen: the container layout is inflated in the
 * content frame and each container view listed gets its fragment. A configuration set while the
 * activity's state is saved waits in pendingConfig until it resumes.
 */
public final class FragmentConfigurator {

	public final MidiActivityMain host;
	public final ViewGroup parent;

	/**
	 * The configuration shown (a ContainerConfig), or null before the first one.
	 */
	public Object config;
	public Object pendingConfig;

	/**
	 * The inflated container layout and its resource id.
	 */
	public View container;
	public int containerLayout;

	public FragmentConfigurator(MidiActivityMain host, ViewGroup parent) {
		this.host = host;
		this.parent = parent;
	}

	/**
	 * The container view of a layout, inflating it when another one is shown.
	 */
	public final View findContainer(int layoutId) {
		if (container == null || containerLayout != layoutId) {
			parent.removeAllViews();
			container = LayoutInflater.from(host).inflate(layoutId, parent, false);
			parent.addView(container);
			containerLayout = layoutId;
		}
		return container;
	}

	public final void setConfig(ContainerConfig newConfig) {
		FragmentManager fm = host.getSupportFragmentManager();
		if (fm.isStateSaved()) {
			pendingConfig = newConfig;
			return;
		}
		if (newConfig.equals(config) && container != null && containerLayout == newConfig.containerId) {
			return;
		}
		if (DebugFlags.enabled) {
			Log.d("MidiActivityFragments", "setConfig " + newConfig);
		}
		ContainerConfig oldConfig = (ContainerConfig) config;
		boolean newLayout = container == null || containerLayout != newConfig.containerId;
		androidx.fragment.app.FragmentTransaction removal = fm.beginTransaction();
		boolean removed = false;
		if (oldConfig != null) {
			for (Integer id : oldConfig.fragmentIds) {
				Fragment fragment = fm.findFragmentById(id);
				if (fragment != null && (newLayout || !newConfig.fragmentIds.contains(id))) {
					removal.remove(fragment);
					removed = true;
				}
			}
		}
		if (removed) {
			run(removal);
		}
		config = newConfig;
		View view = findContainer(newConfig.containerId);
		androidx.fragment.app.FragmentTransaction addition = fm.beginTransaction();
		boolean added = false;
		for (Integer id : newConfig.fragmentIds) {
			if (view.findViewById(id) == null || fm.findFragmentById(id) != null) {
				continue;
			}
			Fragment fragment = FragmentHelper.createFragment(id);
			if (fragment != null) {
				addition.add(id, fragment);
				added = true;
			}
		}
		if (added) {
			run(addition);
		}
	}

	/**
	 * Runs a transaction at once, or queues it when the fragment manager is already running one
	 * (a refresh can come from a fragment's own lifecycle call).
	 */
	private static void run(androidx.fragment.app.FragmentTransaction transaction) {
		try {
			transaction.commitNowAllowingStateLoss();
		} catch (IllegalStateException e) {
			transaction.commitAllowingStateLoss();
		}
	}
}
