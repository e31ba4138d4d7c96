package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import it.selvitia.midi.MidiActivityMain;

/**
 * Items of the main activity's left drawer: the chosen item is remembered as the last selected
 * one, the drawer closes and the activity runs the item's command.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MidiActivityMain activity;

    public NavigationItemListener(MidiActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.lastSelectedItem = item;
        activity.leftDrawer.close(true);
        activity.handleNavigationItem(item.getItemId());
        return false;
    }
}
