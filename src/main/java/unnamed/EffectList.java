package unnamed;

import it.selvitia.midi.play.FxSetting;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Audio effects of a channel by effect type: the last setting of each type and whether it is on.
 * A type can keep its setting while it is off.
 */
public final class EffectList {

    /**
     * Last setting of each effect type.
     */
    public final HashMap<Integer, FxSetting> settings = new HashMap<>();

    /**
     * Effect types that are on.
     */
    public final HashSet<Integer> enabledTypes = new HashSet<>();

    /**
     * Sets an effect type; a null enable keeps the on/off state, a null setting keeps the
     * setting.
     */
    public final void setEffect(int type, Boolean enable, FxSetting setting) {
        if (setting != null)
            settings.put(type, setting);
        if (enable != null) {
            if (enable)
                enabledTypes.add(type);
            else
                enabledTypes.remove(type);
        }
    }

    /**
     * True when the type is on and has a setting.
     */
    public final boolean isEnabled(int type) {
        return enabledTypes.contains(type) && settings.get(type) != null;
    }

    public final FxSetting get(int type) {
        return settings.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EffectList))
            return false;
        EffectList other = (EffectList) o;
        return settings.equals(other.settings) && enabledTypes.equals(other.enabledTypes);
    }

    @Override
    public int hashCode() {
        return settings.hashCode() * 31 + enabledTypes.hashCode();
    }

    @Override
    public String toString() {
        return "EffectList{settings=" + settings + ", enabled=" + enabledTypes + "}";
    }
}
