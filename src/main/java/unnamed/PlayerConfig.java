/*
 * Immutable bundle of an id and five configuration parts, compared field by field. equals compares
 * id, drmInfo, mediaInfo and extras through ObjectUtil.areEqual, but calls equals directly on
 * startupTask and liveConfig, so those two must be non-null. hashCode dereferences id, liveConfig,
 * startupTask and mediaInfo, and treats only a null drmInfo as 0.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class PlayerConfig {
    public final DrmInfo drmInfo;
    public final Extras extras;
    public final String id;
    public final LiveConfig liveConfig;
    public final MediaInfo mediaInfo;
    public final StartupTask startupTask;

    static {
        TaskConfig positionHolder = new TaskConfig();
        ImmutableList.of();
        List emptyList = Collections.EMPTY_LIST;
        ImmutableList.of();
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        Extras extras = Extras.EMPTY;
        positionHolder.build();
        clippingBuilder.build();
        MediaInfo mediaInfo = MediaInfo.EMPTY;
        StringUtil.ofInts(0, 1, 2, 3, 4);
        ObjectUtil.intToKey(5);
    }

    public PlayerConfig(String str, StartupTask startupTask, DrmInfo drmInfo, LiveConfig liveConfig, MediaInfo mediaInfo, Extras extras) {
        this.id = str;
        this.drmInfo = drmInfo;
        this.liveConfig = liveConfig;
        this.mediaInfo = mediaInfo;
        this.startupTask = startupTask;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerConfig) {
                PlayerConfig mediaItem = (PlayerConfig) obj;
                if (ObjectUtil.areEqual(this.id, mediaItem.id) && this.startupTask.equals(mediaItem.startupTask) && ObjectUtil.areEqual(this.drmInfo, mediaItem.drmInfo) && this.liveConfig.equals(mediaItem.liveConfig) && ObjectUtil.areEqual(this.mediaInfo, mediaItem.mediaInfo) && ObjectUtil.areEqual(this.extras, mediaItem.extras)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        DrmInfo drmInfo = this.drmInfo;
        // The mix goes id, then drmInfo, liveConfig, startupTask and mediaInfo. Each step adds the
        // next hash and multiplies the running total by 31, and the final sum is multiplied by 31
        // once more.
        int hashCode2 = (this.mediaInfo.hashCode() + ((this.startupTask.hashCode() + ((this.liveConfig.hashCode() + ((hashCode + (drmInfo != null ? drmInfo.hashCode() : 0)) * 31)) * 31)) * 31)) * 31;
        // extras is touched only by getClass, which throws on null, so extras never affects the
        // hash value.
        this.extras.getClass();
        return hashCode2;
    }
}
