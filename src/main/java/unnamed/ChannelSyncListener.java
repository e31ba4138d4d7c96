package unnamed;

/**
 * Declares no members; it only marks BaseListener implementations by type.
 */
public interface ChannelSyncListener extends BaseListener {


}
