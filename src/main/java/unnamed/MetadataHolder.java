package unnamed;

import android.media.MediaMetadata;

/**
 * Wraps a MediaMetadata for the change check of MidiService: two holders are equal when they hold
 * the same instance, so a new metadata object always counts as a change without comparing its
 * bitmaps.
 */
public final class MetadataHolder {
    public final MediaMetadata metadata;

    public MetadataHolder(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MetadataHolder && ((MetadataHolder) obj).metadata == metadata;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(metadata);
    }
}
