/*
 * Immutable snapshot of timeUs, speed and sequence, copied from a ConfigBuilder at construction
 * and compared field by field.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPosition2 {
    public final long timeUs;
    public final float speed;
    public final long sequence;

    public PlaybackPosition2(ConfigBuilder positionBuilder) {
        timeUs = positionBuilder.timeUs;
        speed = positionBuilder.speed;
        sequence = positionBuilder.sequence;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackPosition2)) {
            return false;
        }
        PlaybackPosition2 that = (PlaybackPosition2) o;
        return timeUs == that.timeUs && speed == that.speed && sequence == that.sequence;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the three fields into a varargs array on every call and combines
        // their Long and Float hash codes.
        return Objects.hash(timeUs, speed, sequence);
    }
}
