package unnamed;

import android.content.Context;

import it.selvitia.midi.soundfont.SoundFontActivity;

/**
 * Listener of one of the three switches of a {@link SoundFontViewHolder}: index 0 SoundBlaster
 * emulation, 1 no SoundFont effects, 2 alternative stereo. A change is stored in the matching
 * setting of the SoundFont screen (the settings new SoundFonts take).
 */
public final class SwitchCallback implements ActiveStateListener {

    public final SoundFontViewHolder holder;
    public final int index;

    public SwitchCallback(SoundFontViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void setActive(boolean active) {
        Context context = holder.itemView.getContext();
        if (!(context instanceof SoundFontActivity) || ((SoundFontActivity) context).settings == null) {
            return;
        }
        AppPreferences settings = ((SoundFontActivity) context).settings;
        BooleanPreference preference = index == 0 ? settings.soundfontSbEmulate
                : index == 1 ? settings.soundfontNofx : settings.soundfontAlternativeStereo;
        preference.setValue(active);
    }
}
