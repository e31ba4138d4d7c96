/** Stand-in: ExoPlayer (media3) internals: the start settings of a media item, made from a TaskConfig builder. */
package unnamed;

/**
 * The start settings of a media item, made from a TaskConfig builder.
 */
public class ConfiguredTask {

    public ConfiguredTask(TaskConfig config) {
    }
}
