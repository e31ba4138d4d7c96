package unnamed;

/**
 * Declares no members; it only marks mutable Kotlin collections (KMutableCollection) by type.
 */
public interface ChannelSyncListener extends kotlin.jvm.internal.markers.KMutableCollection {


}
