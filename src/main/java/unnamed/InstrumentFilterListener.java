/*
 * Reacts to the instrument filter toggle group: when a button becomes checked, it stores a program
 * selection mode in the host's settings and rebuilds the host view. The all button gives 0, the
 * available button gives 1, and any other id gives 2.
 */
package unnamed;

import it.selvitia.midi.R;

public final class InstrumentFilterListener implements CheckedChangeListener {
    public final RightNavigationChannel host;

    @Override
    public final void onCheckedChanged(int i, boolean z) {
        // Unchecked events are ignored, so only the newly checked button sets the mode.
        if (z) {
            InstrumentScreenState instrumentScreenState = this.host.settings;
            if (i == R.id.button_instrument_all) {
                instrumentScreenState.programSelectionMode.setValue(0);
            } else if (i == R.id.button_instrument_avail) {
                instrumentScreenState.programSelectionMode.setValue(1);
            } else {
                instrumentScreenState.programSelectionMode.setValue(2);
            }
            RightNavigationChannel rightNavigationChannel = this.host;
            // Cleared before updateView so that the adapter built for the previous mode is not
            // reused.
            rightNavigationChannel.activeAdapter = null;
            rightNavigationChannel.updateView();
        }
    }

    public InstrumentFilterListener(RightNavigationChannel rightNavigationChannel) {
        this.host = rightNavigationChannel;
    }
}
