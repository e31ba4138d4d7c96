/** Stand-in: ExoPlayer (media3) internals: builder of the start settings of a media item; build() gives the settings. */
package unnamed;

/**
 * Builder of the start settings of a media item; build() gives the settings.
 */
public final class TaskConfig {

    public ConfiguredTask build() {
        return new StartupTask(this);
    }
}
