package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

import java.util.function.Predicate;

/**
 * Matches the codec capabilities against a value: kind 0 tests a CodecProfileLevel for the
 * profile, kind 1 tests a sample rate Range for the rate.
 */
public final class ProfileLevelPredicate implements Predicate<Object> {
    public final int value;
    public final int kind;

    public ProfileLevelPredicate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return ((MediaCodecInfo.CodecProfileLevel) obj).profile == value;
            default:
                return ((Range<Integer>) obj).contains(value);
        }
    }
}
