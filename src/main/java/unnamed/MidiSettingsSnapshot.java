/*
 * Copies the karaoke gain, balance, mute flag and four effect settings out of an
 * InstrumentScreenState into plain fields. It does this so snapshots can be compared and hashed by
 * value. The constructor casts each setting's value field, so each field must hold an Integer, a
 * Boolean or an FxSetting as cast.
 */
package unnamed;

import it.selvitia.midi.play.FxSetting;

public final class MidiSettingsSnapshot {

    /**
     * The default of 100 survives only through the no-argument constructor; the other constructor
     * overwrites it.
     */
    public int gain = 100;

    public int balance;

    public boolean muted;

    public final EffectList effects = new EffectList();

    public MidiSettingsSnapshot(InstrumentScreenState settingsSource) {
        this.gain = ((Integer) settingsSource.karaokeVolume.value).intValue();
        this.balance = ((Integer) settingsSource.karaokeBalance.value).intValue();
        this.muted = ((Boolean) settingsSource.karaokeMuted.value).booleanValue();
        // Each effect is stored in EffectList under a numeric key, together with its enable flag
        // and its FxSetting.
        effects.setEffect(0, (Boolean) settingsSource.karaokeFxChorusDx8Enable.value, (FxSetting) settingsSource.karaokeFxChorusDx8.value);
        effects.setEffect(65544, (Boolean) settingsSource.karaokeFxDampEnable.value, (FxSetting) settingsSource.karaokeFxDamp.value);
        effects.setEffect(8, (Boolean) settingsSource.karaokeFxReverbDx8Enable.value, (FxSetting) settingsSource.karaokeFxReverbDx8.value);
        effects.setEffect(65540, (Boolean) settingsSource.karaokeFxEqualizerEnable.value, (FxSetting) settingsSource.karaokeFxEqualizer.value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MidiSettingsSnapshot midiSettingsSnapshot = (MidiSettingsSnapshot) obj;
        if (this.gain != midiSettingsSnapshot.gain || this.balance != midiSettingsSnapshot.balance || this.muted != midiSettingsSnapshot.muted) {
            return false;
        }
        // Effects are compared last, and only once the three scalar fields match.
        return this.effects.equals(midiSettingsSnapshot.effects);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same four parts that equals compares, using the usual multiply-by-31 chain,
        // so equal snapshots hash alike.
        return (((((this.gain * 31) + this.balance) * 31) + (this.muted ? 1 : 0)) * 31) + this.effects.hashCode();
    }

    public MidiSettingsSnapshot() {
    }
}
