package unnamed;

import it.selvitia.midi.dialog.EncodeDialog;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderCodec;

import java.util.function.Function;

/**
 * Labels of the encode dialog spinners: kind 0 gives the name of a codec, kind 1 the label of a
 * configuration (its bit rate).
 */
public final class EncoderLabelFunction implements Function<Object, Object> {
    public final int kind;
    public final EncodeDialog dialog;

    public EncoderLabelFunction(int kind, EncodeDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return dialog.getString(((MidiEncoderConfiguration$EncoderCodec) obj).nameId);
            default:
                return obj.toString();
        }
    }
}
