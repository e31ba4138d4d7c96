/*
 * Forwards DrawerLayout events to the main activity, naming each drawer by its position instead of
 * by its view. Slide offsets and closed drawers are passed on; the opened and state-change
 * callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.util.appcompat.NavigationDrawerActivity$NavigationDrawerPosition;

/**
 * Drawer events of the main activity: slides are logged and a closed drawer is reported with its
 * side.
 */
public final class DrawerListener implements DrawerLayout.DrawerListener {

	public final MidiActivityMain activity;

	public DrawerListener(MidiActivityMain activity) {
		this.activity = activity;
	}

	/**
	 * Any id other than navigation_right maps to LEFT, so a drawer view with another id, or with
	 * no id at all, is reported as the left one.
	 */
	public final NavigationDrawerActivity$NavigationDrawerPosition positionOf(View drawerView) {
		return drawerView.getId() == it.selvitia.midi.R.id.navigation_right
				? NavigationDrawerActivity$NavigationDrawerPosition.RIGHT
				: NavigationDrawerActivity$NavigationDrawerPosition.LEFT;
	}

	@Override
	public final void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
		activity.onDrawerSlide(positionOf(drawerView), slideOffset);
	}

	@Override
	public final void onDrawerOpened(@NonNull View drawerView) {
	}

	@Override
	public final void onDrawerClosed(@NonNull View drawerView) {
		// Runs once the drawer has fully closed.
		activity.handleDrawerClosed(positionOf(drawerView));
	}

	@Override
	public final void onDrawerStateChanged(int newState) {
	}
}
