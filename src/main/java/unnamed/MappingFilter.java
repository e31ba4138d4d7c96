package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Chooses preset mappings: kind 3 keeps those that map a preset onto itself, kind 4 those that
 * map it onto another preset.
 */
public final class MappingFilter implements Predicate {

    public final int kind;

    public MappingFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        SoundFontConfiguration.PresetMapping mapping = (SoundFontConfiguration.PresetMapping) value;
        boolean identity = Objects.equals(mapping.source, mapping.destination);
        return kind == 3 ? identity : !identity;
    }
}
