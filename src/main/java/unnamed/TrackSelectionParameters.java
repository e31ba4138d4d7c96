/*
 * Immutable set of track selection limits and preferences for video, audio and text, taken field
 * by field from a ParametersBuilder. Equality compares every field, with overrides compared
 * through MapUtil.mapsEqual. hashCode mixes the fields in a fixed order using powers of 31.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public class TrackSelectionParameters {
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;
    public final ImmutableList preferredVideoMimeTypes;
    public final ImmutableList preferredAudioLanguages;
    public final int preferredAudioRoleFlags;
    public final int maxAudioChannelCount;
    public final ImmutableList preferredAudioMimeTypes;
    public final OffloadSettings offloadSettings;
    public final ImmutableList preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final ImmutableMap overrides;
    public final ImmutableSet disabledTrackTypes;

    static {
        // Runs once at class load: builds an instance from a fresh ParametersBuilder, then calls
        // the key helpers for indices 1 through 31 in ascending order.
        ParametersBuilder builder = new ParametersBuilder();
        new TrackSelectionParameters(builder);
        BundleKeys.keyOf(1);
        BundleKeys.keyOf(2);
        BundleKeys.keyOf(3);
        BundleKeys.keyOf(4);
        StringUtil.keysOf(5, 6, 7, 8, 9);
        StringUtil.keysOf(10, 11, 12, 13, 14);
        StringUtil.keysOf(15, 16, 17, 18, 19);
        StringUtil.keysOf(20, 21, 22, 23, 24);
        StringUtil.keysOf(25, 26, 27, 28, 29);
        BundleKeys.keyOf(30);
        BundleKeys.keyOf(31);
    }

    /**
     * Takes every scalar and list field as the builder holds it. Only overrides and
     * disabledTrackTypes pass through ImmutableMap.b and ImmutableSet.s.
     */
    public TrackSelectionParameters(ParametersBuilder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoFrameRate = builder.maxVideoFrameRate;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.viewportOrientationMayChange = builder.viewportOrientationMayChange;
        this.preferredVideoMimeTypes = builder.preferredVideoMimeTypes;
        this.preferredAudioLanguages = builder.preferredAudioLanguages;
        this.preferredAudioRoleFlags = builder.preferredAudioRoleFlags;
        this.maxAudioChannelCount = builder.maxAudioChannelCount;
        this.preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        this.offloadSettings = builder.offloadSettings;
        this.preferredTextLanguages = builder.preferredTextLanguages;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.overrides = ImmutableMap.b(builder.overrides);
        this.disabledTrackTypes = ImmutableSet.s(builder.disabledTrackTypes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionParameters other = (TrackSelectionParameters) obj;
        // Cheap int and boolean comparisons come first and list comparisons later, so most unequal
        // objects are rejected before any list is walked. overrides and disabledTrackTypes are
        // checked only if all of these match.
        if (this.maxVideoWidth == other.maxVideoWidth && this.maxVideoHeight == other.maxVideoHeight && this.maxVideoFrameRate == other.maxVideoFrameRate && this.maxVideoBitrate == other.maxVideoBitrate && this.viewportOrientationMayChange == other.viewportOrientationMayChange && this.viewportWidth == other.viewportWidth && this.viewportHeight == other.viewportHeight && this.preferredVideoMimeTypes.equals(other.preferredVideoMimeTypes) && this.preferredAudioLanguages.equals(other.preferredAudioLanguages) && this.preferredAudioRoleFlags == other.preferredAudioRoleFlags && this.maxAudioChannelCount == other.maxAudioChannelCount && this.preferredAudioMimeTypes.equals(other.preferredAudioMimeTypes) && this.offloadSettings.equals(other.offloadSettings) && this.preferredTextLanguages.equals(other.preferredTextLanguages) && this.preferredTextRoleFlags == other.preferredTextRoleFlags) {
            ImmutableMap otherOverrides = other.overrides;
            ImmutableMap ownOverrides = this.overrides;
            ownOverrides.getClass();
            return MapUtil.mapsEqual(otherOverrides, ownOverrides) && this.disabledTrackTypes.equals(other.disabledTrackTypes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Ordinary chaining by 31 with several steps folded into constant powers: 961 = 31^2,
        // 29791 = 31^3, 28629151 = 31^5 and 887503681 = 31^6. int overflow simply wraps, which is
        // acceptable for a hash.
        int scalarHash = (((((((this.maxVideoWidth + 31) * 31 + this.maxVideoHeight) * 31 + this.maxVideoFrameRate) * 31 + this.maxVideoBitrate) * 28629151 + (this.viewportOrientationMayChange ? 1 : 0)) * 31 + this.viewportWidth) * 31 + this.viewportHeight) * 31;
        int withVideoTypes = (this.preferredVideoMimeTypes.hashCode() + scalarHash) * 961;
        int withAudioLanguages = (((this.preferredAudioLanguages.hashCode() + withVideoTypes) * 961 + this.preferredAudioRoleFlags) * 31 + this.maxAudioChannelCount) * 31;
        int withAudioTypes = (this.preferredAudioMimeTypes.hashCode() + withAudioLanguages) * 31;
        // offloadSettings is only null-checked here and its own hash is not mixed in. Objects that
        // are equal still hash alike, because equals compares a superset of these fields.
        this.offloadSettings.getClass();
        // (withAudioTypes + 29791) * 31 adds the constant 31^4 to the chain at this point, then
        // the text languages and text role flags follow.
        int withTextLanguages = ((this.preferredTextLanguages.hashCode() + (withAudioTypes + 29791) * 31) * 31 + this.preferredTextRoleFlags) * 887503681;
        int withOverrides = (this.overrides.hashCode() + withTextLanguages) * 31;
        return this.disabledTrackTypes.hashCode() + withOverrides;
    }
}
