package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;

import java.util.Collection;
import java.util.function.Function;

/**
 * A small function chosen by kind: 4 streams the elements of a collection (for flatMap), 6 gives
 * the source bank of a preset mapping, 7 its source preset.
 */
public final class PresetMapper implements Function {

    public final int kind;

    public PresetMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                return ((Collection) value).stream();
            case 6:
                return ((SoundFontConfiguration.PresetMapping) value).source.bank;
            case 7:
                return ((SoundFontConfiguration.PresetMapping) value).source.preset;
            default:
                throw new IllegalStateException("Unknown mapper kind " + kind);
        }
    }
}
