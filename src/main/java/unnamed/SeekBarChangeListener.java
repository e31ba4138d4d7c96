/*
 * Keeps a SeekBarPreference in step with its seek bar. Depending on whether the user is dragging,
 * moves either update only the value label or commit the offset value to the preference. Releasing
 * the bar always commits a changed value.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final SeekBarPreference preference;

    public SeekBarChangeListener(SeekBarPreference seekBarPreference) {
        preference = seekBarPreference;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        SeekBarPreference seekBarPreference = preference;
        // Only the label is updated when the change did not come from the user, or when the user
        // is dragging (Q set in onStartTrackingTouch) and V is false. Otherwise the new value is
        // committed at once.
        if (!fromUser || (!seekBarPreference.V && seekBarPreference.Q)) {
            // Progress starts at zero, so N is added to get the shown value; for example, progress
            // 5 with N 10 shows 15.
            int i2 = i + seekBarPreference.N;
            TextView textView = seekBarPreference.S;
            if (textView != null) {
                textView.setText(String.valueOf(i2));
                return;
            }
            return;
        }
        int progress = seekBar.getProgress() + seekBarPreference.N;
        // D is called only when the offset value differs from the stored M, which avoids redundant
        // updates.
        if (progress != seekBarPreference.M) {
            seekBarPreference.D(progress, false);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        preference.Q = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarPreference seekBarPreference = preference;
        // Clearing Q ends tracking, so later user moves take the commit path in onProgressChanged.
        seekBarPreference.Q = false;
        int progress = seekBar.getProgress();
        int i = seekBarPreference.N;
        // The final position is committed here, because label-only updates during the drag never
        // stored it.
        if (progress + i != seekBarPreference.M) {
            int progress2 = seekBar.getProgress() + i;
            if (progress2 != seekBarPreference.M) {
                seekBarPreference.D(progress2, false);
            }
        }
    }
}
